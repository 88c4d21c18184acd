/*
 * Runs the same pivot(0, 1, 0, 0, 1) as CDFChangeTest but on the CDFEdgeReverseTest page
 * definition. It dumps the cube before and after the pivot into one file, which compareFiles then
 * checks against the expected output.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.javatools.test.SRG;

/**
 * Test pivoting on the edge-reverse page definition
 */
@SRG
public class CDFEdgeReverseTest extends CDF1Test
{
  public CDFEdgeReverseTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    PrintWriter pw = null;
    try
    {
      cleanup();
      
      CDFDataControl.setCDFTestHandler(this);
      String pageDef = "CDFEdgeReverseTest";
      String binding = "query";
      String model = "pivotTableModel";
      String testName = "CDFEdgeReverseTest";
      pw = openOutputFile(testName);
      
      // Before pivot
      Utils.getInstance().dumpCubeResults(pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");

      // Use the pivot API...
      getDataModel(pageDef, binding, model).getDataDirector().pivot(0, 1, 0, 0, 1);
      // Unlike CDFChangeTest, no marker line is printed between the dumps, so the expected file
      // holds the two dumps back to back.
      Utils.getInstance().dumpCubeResults(pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
        
      // Closing before compareFiles flushes everything written through the PrintWriter.
      pw.close();
      compareFiles(testName);
    }
    catch(Exception e)
    {
      if(pw != null) pw.close();
      fail(e);
    }
  }
}
