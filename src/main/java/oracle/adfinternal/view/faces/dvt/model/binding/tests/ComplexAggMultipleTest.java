/*
 * Evaluates the pivotTableModel of the complexAggMultiple binding and dumps the cube's values and
 * labels once to an .output file beside the .base resource. The test fails if the two files differ
 * as text.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggMultiple
 */
@SRG
public class ComplexAggMultipleTest extends DataAccessTestBase
{
  public ComplexAggMultipleTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    final String pageDef = "ComplexAggMultiple";
    final String binding = "complexAggMultiple";
    final String model = "pivotTableModel";

    // The expression binding + '.' + model, here complexAggMultiple.pivotTableModel, reaches the
    // data model directly rather than the binding object.
    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    // Maps .../complexAggMultiple.base to .../complexAggMultiple.output; the base resource must
    // exist as a file URL.
    String outputURL = getClass().getResource(binding+".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    // Closing before readBase ensures the whole dump is on disk when it is read back.
    pw.close();
    
    String base=readBase(binding+".base");
    String output=readBase(binding+".output");

    if(!base.equals(output))
    {
      System.err.println("Base");
      System.err.println("----");
      System.err.println(base);
      System.err.println("Output");
      System.err.println("------");
      System.err.println(output);
    
      fail(binding+".output doesn't match " + binding+".base");
    }
  }
}
