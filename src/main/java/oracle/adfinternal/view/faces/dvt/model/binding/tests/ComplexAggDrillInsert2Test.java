/*
 * Golden-file test that applies a fixed sequence of drill calls to the CubeDataModel behind the
 * complexAggDrillInsert2 binding. After each call it writes a heading and then value, label and
 * drillState dumps to a .output file. It then compares that file with the .base text as an exact
 * string match. The order of headings, calls and dumps is therefore part of the expected result,
 * and changing any of it means changing the base as well.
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
public class ComplexAggDrillInsert2Test extends DataAccessTestBase
{
  public ComplexAggDrillInsert2Test(String name)
  {
    super(name);
  }

  public void testCase () throws Exception
  {
    String pageDef = "ComplexAggDrillInsert2";
    String binding = "complexAggDrillInsert2";
    String model = "pivotTableModel";

    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();


    // The output file is placed next to the .base resource that was found. A missing base makes
    // getResource return null, and the test throws before writing.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Headings are plain text in the output and must match the base exactly, but nothing checks
    // them against what the next call does.
    pw.println("Drill down on 2007");

    cdm.drill(0, 0, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on 2007, Quarter 2");

    cdm.drill(0, 1, 6, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on 2006");
    // Each drill runs against the state left by the calls before it, so reordering or removing an
    // earlier step changes what this call acts on.
    cdm.drill(0, 0, 0, 0);

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on Quarter 3");
    cdm.drill(0, 1, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill back");
    cdm.drill(0, 0, 10, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill back again");
    cdm.drill(0, 1, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // The writer must be closed so its buffered text is on disk before the output is read back.
    pw.close();

    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");

    // On a mismatch both texts go to standard error and the .output file stays on disk; fail then
    // raises the assertion error.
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
