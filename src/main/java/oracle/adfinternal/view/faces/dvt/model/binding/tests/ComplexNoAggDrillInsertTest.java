/*
 * Checks a pivot table binding through a drill sequence by writing text dumps of its cube results
 * and comparing them with a stored base file. The initial state is dumped from a first evaluation.
 * The binding is then evaluated again after an empty request cycle, and every drill acts on that
 * second model, each followed by value, label and drillState dumps in a fixed order that the base
 * must match.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.share.ADFContext;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.DataAccess;
import oracle.javatools.test.SRG;

@SRG
public class ComplexNoAggDrillInsertTest extends DataAccessTestBase
{
  public ComplexNoAggDrillInsertTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    String pageDef = "ComplexNoAggDrillInsert";
    String binding = "complexNoAggDrillInsert";
    String model = "pivotTableModel";

    DataModel dm = (DataModel) evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel) dm.getDataDirector();    
    // The output file sits beside the .base resource, because its URL is the base URL with .base
    // replaced by .output. The base must therefore be on the classpath as a file URL for the File
    // to be built.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));
    pw.println("Initial State");
    DataAccess da = cdm.getDataAccess();
    Utils.getInstance().dumpCubeResults(pw, da, "value");
    Utils.getInstance().dumpCubeResults(pw, da, "label");
    Utils.getInstance().dumpCubeResults(pw, da, "drillState");
    pw.println("Drill down on 2007");
    // The later steps use the model returned by getDataModel rather than dm. The assertion below
    // checks that its DataAccess is a different object from the one dumped above.
    dm = getDataModel(pageDef, binding, model);
    cdm = (CubeDataModel)dm.getDataDirector();
    DataAccess da2 = dm.getDataAccess();
    assertTrue(da != da2);
    // From here on every drill acts on cdm from the re-evaluated model. The text printed before
    // each call becomes that step's header in the output.
    cdm.drill(0,0,2,0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    pw.println("Drill down on 2007, Quarter 2");
    cdm.drill(0,1,6,0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    pw.println("Drill down on 2006");
    cdm.drill(0,0,0,0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    pw.println("Drill down on Quarter 3");
    cdm.drill(0,1,2,0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    pw.println("Drill back");
    cdm.drill(0,0,10,0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    pw.println("Drill back again");
    cdm.drill(0,1,2,0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Closing flushes the writer, and that must happen before the output file is read back for the
    // comparison.
    pw.close();
    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");
    // On any difference both texts are printed to standard error before the test fails, so the
    // mismatch shows in the log.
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

  protected DataModel getDataModel(String def, String bnd, String model)
  {
    // When m_ctx is null, no request cycle runs and the binding is simply evaluated again.
    if(m_ctx != null)
    {
      // run an empty request cycle before evaluating the binding again
      m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap());
      m_ctx.endRequest(ADFContext.getCurrent(), new HashMap());
    }
    return (DataModel) evaluateBinding(def, bnd + '.' + model);
  }
}
