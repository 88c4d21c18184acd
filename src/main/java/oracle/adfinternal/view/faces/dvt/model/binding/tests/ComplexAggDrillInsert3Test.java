/*
 * Golden-file test on the CubeDataModel of the complexAggDrillInsert3 binding. It runs four drill
 * calls and then one pivot, and writes a heading plus value, label and drillState dumps after each
 * call to a .output file beside the .base resource. Once the writer is closed, both files are read
 * back and must be equal as strings.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.SRG;

// This tries to drill to a second level and then pivot that guy.
@SRG
public class ComplexAggDrillInsert3Test extends DataAccessTestBase
{
  public ComplexAggDrillInsert3Test(String name)
  {
    super(name);
  }

  public void testCase () throws Exception
  {
    String pageDef = "ComplexAggDrillInsert3";
    String binding = "complexAggDrillInsert3";
    String model = "pivotTableModel";

    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    // The .output URL comes from the found .base URL by text replacement. If the base resource is
    // missing, the test throws here.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    // Only a file: URL can become a File, and PrintWriter overwrites any earlier output.
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on Costs/2007");

    cdm.drill(0, 1, 3, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on 2007, Quarter 2");

    // This drill acts on the layout produced by the previous drill, not on the initial state.
    cdm.drill(0, 2, 5, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on sales/2006");
    cdm.drill(0, 1, 0, 0);

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill back");
    // The heading is only text; what this drill does is fixed by the base.
    cdm.drill(0, 1, 7, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot");

    // Unlike drill, pivot takes five integer arguments here. It runs on the state left by all four
    // earlier drills, so the dumps after it show the pivot applied to that drilled layout.
    cdm.pivot(0, 1, 2, 1, 3); 

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Closing flushes the output before readBase reads it.
    pw.close();

    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");

    // On a mismatch both texts are printed to standard error before fail ends the test.
    if (!base.equals(output))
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
