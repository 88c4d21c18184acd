/*
 * Golden-file test that runs the same drill calls with the same headings as
 * ComplexAggDrillInsert2Test, but against the complexAggDrillInsert binding and its own base file.
 * After each call it writes value, label and drillState dumps to a .output file beside the .base
 * resource. It then compares the two files as exact strings and fails with both texts on standard
 * error if they differ.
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
public class ComplexAggDrillInsertTest extends DataAccessTestBase
{
  public ComplexAggDrillInsertTest(String name)
  {
    super(name);
  }

  public void testCase () throws Exception
  {
    String pageDef = "ComplexAggDrillInsert";
    String binding = "complexAggDrillInsert";
    String model = "pivotTableModel";

    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    // The output location is the found .base URL with .base replaced by .output. If the base
    // resource is missing, getResource returns null and the test throws here.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    // File(URI) needs a file: URI, so the resources must be unpacked on disk. PrintWriter replaces
    // any earlier output.
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Let's drill down on 2007
    pw.println("Drill down on 2007");
    // Each drill works on the state left by the calls before it, so the base records the whole
    // chain, not isolated drills.
    cdm.drill(0, 0, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Let's drill down on Quarter 2 2007
    pw.println("Drill down on 2007, Quarter 2");
    cdm.drill(0, 1, 6, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    pw.println("Drill down on 2006");
    cdm.drill(0, 0, 0, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Let's drill down on Quarter 3
    pw.println("Drill down on Quarter 3");
    cdm.drill(0, 1, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Let's back all the way up
    pw.println("Drill back");
    // This single drill call moves the model to the state the base records next. Its arguments are
    // fixed by the base, not by the heading.
    cdm.drill(0, 0, 10, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Let's drill down on Quarter 3 2007 again
    pw.println("Drill back again");
    cdm.drill(0, 1, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // The writer must be closed so its buffered text is flushed before readBase opens the output.
    pw.close();

    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");

    // The comparison is exact, so a difference in any heading, label or whitespace fails the test.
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
