/*
 * Runs a pivot table binding through a fixed drill sequence on one CubeDataModel and compares the
 * text dump of every step with a stored base file. It dumps the value, label and drillState
 * attributes for the initial state and again after each drill call, each group under the label
 * printed just before it. The binding is evaluated only once, so all steps act on the same model.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.SRG;

@SRG
public class DataColComplexAggDrillInsertTest extends DataAccessTestBase
{
  public DataColComplexAggDrillInsertTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    String pageDef = "DataColComplexAggDrillInsert";
    String binding = "dataColComplexAggDrillInsert";
    String model = "pivotTableModel";

    DataModel dm = (DataModel) evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel) dm.getDataDirector();
    // The output URL is the .base resource URL with .base replaced by .output, so both files share
    // a directory.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));
    try
    {
      // An exception from a drill or a dump is caught below and only printed. The remaining steps
      // are skipped, and the partial output still reaches the comparison, which fails unless the
      // base holds the same partial text.
      pw.println("Initial State");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
      pw.println("Drill down on 2007");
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
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The writer is closed outside the try, so whatever was written is flushed before both files
    // are read back.
    pw.close();
    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");
    // A mismatch prints the base and the output to standard error, then fails with the binding
    // name.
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
