/*
 * Golden-file test mixing drill, pivot and page-changing calls on the CubeDataModel of the
 * complexAggDrillInsert4 binding. After every call it writes a heading and three dumps (value,
 * label, drillState) to a .output file next to the .base resource. The base therefore captures how
 * state carries through a chain of pivots and page changes, where each call works on the result of
 * the one before. The writer is closed before both files are read back and compared as exact
 * strings.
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
public class ComplexAggDrillInsert4Test extends DataAccessTestBase
{
  public ComplexAggDrillInsert4Test(String name)
  {
    super(name);
  }

  public void testCase () throws Exception
  {
    String pageDef = "ComplexAggDrillInsert4";
    String binding = "complexAggDrillInsert4";
    String model = "pivotTableModel";

    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    // The output file is placed beside the .base resource by replacing .base with .output in its
    // URL. A missing base gives a null resource and the test throws before any output is written.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    // The URL must be a file: URL for File(URI) to accept it. PrintWriter truncates any output
    // left by an earlier run.
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on 2007");

    cdm.drill(0, 0, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot away");

    cdm.pivot(0, 1, 1, 0, 3);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot back");

    // Same arguments as the previous pivot except that the first two are swapped. It runs on the
    // state the first pivot produced.
    cdm.pivot(1, 0, 1, 0, 3);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("And back to original state...");

    // Unlike the earlier drill, this one passes a non-zero last argument. The state it reaches is
    // defined only by the base.
    cdm.drill(0, 0, 2, 2);

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot...");
    
    // From here on, each pivot, drill and page change builds on the layout left by this pivot.
    cdm.pivot(0, 1, 0, 0, 3);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill in the middle layer...");

    // The first argument is 1 here, while both earlier drills in this test pass 0.
    cdm.drill(1, 1, 4, 64);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot outermost inside...");

    cdm.pivot(1, 1, 0, 2, 3);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot back...");

    cdm.pivot(1, 1, 2, 0, 2);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot to page...");

    // This pivot and the later one share their first four arguments and differ only in the last (4
    // here, 3 later).
    cdm.pivot(1, 2, 1, 0, 4);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Change page...");

    // Changes the current slice with two integer arguments. The dumps that follow record the data
    // after the switch.
    cdm.changeEdgeCurrentSlice(2, 1);

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Pivot quarter to page...");

    cdm.pivot(1, 2, 1, 0, 3);

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Change page...");


    // Passes an edge number, an int array and a further int. The array is built inline, so every
    // run passes the same values.
    cdm.changeEdgeCurrentHPos(2, new int[]{1, 1}, 1);
  
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Closing flushes the writer; without it, readBase could see partial output.
    pw.close();

    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");

    // On a mismatch both texts are printed to standard error and the .output file stays on disk
    // for inspection; fail then raises the assertion error.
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
