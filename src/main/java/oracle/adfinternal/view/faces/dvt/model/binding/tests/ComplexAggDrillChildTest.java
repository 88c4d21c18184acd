/*
 * Golden-file test of repeated drilling on a pivot table binding. It evaluates the pivotTableModel
 * of the complexAggDrillChild binding, takes the CubeDataModel behind it, and writes value, label
 * and drillState dumps after each step to a .output file beside the .base resource. It then reads
 * both files back and fails if the texts differ.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

@SRG
@Exempt(day=14, month=Month.SEPTEMBER, year=2009)
public class ComplexAggDrillChildTest extends DataAccessTestBase
{
  public ComplexAggDrillChildTest(String name)
  {
    super(name);
  }

  public void testCase () throws Exception
  {
    String pageDef = "ComplexAggDrillChild";
    String binding = "complexAggDrillChild";
    String model = "pivotTableModel";

    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    // The output path is the base resource URL with .base replaced by .output, and replace changes
    // every occurrence in the URL string. If the base is absent, getResource returns null and the
    // test throws before anything is written.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base", ".output");
    // File(URI) accepts only file: URIs, so the resources must sit in a directory rather than a
    // jar. PrintWriter creates the file or truncates an old one.
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    // The three dumps always appear in this order, and the base must match them exactly.
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    cdm.drill(0, 0, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Same arguments as the previous drill, applied to the state that call left.
    cdm.drill(0, 0, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    cdm.drill(0, 0, 2, 0);
    // Two drills run before the next dump, so the output records only their combined result.
    cdm.drill(0, 1, 2, 0);

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    cdm.drill(0, 0, 0, 0);

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");

    // Closing flushes the writer, so this must come before readBase reads the output.
    pw.close();

    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");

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
