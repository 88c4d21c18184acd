/*
 * Shared driver for binding tests: it evaluates a named binding, writes dumps of its cube results
 * to an output file beside the stored base file, and fails when the two texts differ. The shorter
 * testCase overloads pass null for the type list or the callback and end in the five-argument
 * form, which does all the work.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.view.faces.bi.model.DataModel;

public abstract class DataAccessTestBase extends BindingsTestBase
{
  public DataAccessTestBase(String name)
  {
    super(name);
  }

  protected void testCase(String pageDef,
                          String binding,
                          String model,
                          OutputCallback oc)
    throws Exception
  {
    testCase(pageDef, binding, model, null, oc);
  }
  
  protected void testCase(String pageDef,
                          String binding,
                          String model) throws Exception
  {
    testCase(pageDef, binding, model, (String[])null);
  }

  protected void testCase(String pageDef,
                          String binding,
                          String model,
                          String[] types) throws Exception
  {
    testCase(pageDef, binding, model, types, null);
  }


  protected void testCase(String pageDef,
                          String binding,
                          String model,
                          String[] types,
                          OutputCallback oc) throws Exception
  {
    DataModel dm = (DataModel) evaluateBinding(pageDef, binding + '.'  + model);
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));
    try
    {
      // These two dumps with fixed attribute names always run, so every base file starts with
      // them. Each entry in types adds one more value dump with that type, in array order.
      Utils.getInstance().dumpCubeResults(pw, dm.getDataAccess(), "layerName", "value", "dataValue");
      Utils.getInstance().dumpCubeResults(pw, dm.getDataAccess(), "dimDisplayName", "label", "dataValue");
      if(types != null)
      {
        for(String type : types)
        {
          Utils.getInstance().dumpCubeResults(pw, dm.getDataAccess(), "value", type);
        }
      }

      // The callback can append its own lines after the standard dumps and before the writer is
      // closed.
      if(oc != null)
      {
        oc.extraOutput(dm, pw);
      }
    }
    finally
    {
      // Closing in finally flushes what was written even if a dump throws, though the comparison
      // below then never runs.
      pw.close();
    }
    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");
    if(!base.equals(output))
    {
      System.err.println("Base");
      System.err.println("----");
      System.err.println(base);
      System.err.println("Output");
      System.err.println("------");
      System.err.println(output);
      fail(binding + ".output doesn't match " + binding + ".base");
    }
  }
}
