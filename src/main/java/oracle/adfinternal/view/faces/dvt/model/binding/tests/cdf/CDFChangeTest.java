/*
 * Checks the pivot call on the shared CDF1Test page definition by dumping the pivot table model's
 * cube before and after pivot(0, 1, 0, 0, 1) into one output file, then comparing it with the
 * expected file.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.javatools.test.SRG;

/**
 * Test change-related methods (pivot)
 */
@SRG
public class CDFChangeTest extends CDF1Test
{
  public CDFChangeTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    PrintWriter pw = null;
    try
    {
      // Called first, before the handler is registered and before any model is fetched.
      cleanup();
      
      CDFDataControl.setCDFTestHandler(this);
      String pageDef = "CDF1Test";
      String binding = "query";
      String model = "pivotTableModel";
      String testName = "CDFChangeTest";
      pw = openOutputFile(testName);
      
      // Before pivot
      Utils.getInstance().dumpCubeResults(pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");

      // Use the pivot API...
      pw.println("Pivot...");
      // CDFEdgeReverseTest uses the same five pivot arguments on its own page definition.
      getDataModel(pageDef, binding, model).getDataDirector().pivot(0, 1, 0, 0, 1);
      Utils.getInstance().dumpCubeResults(pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
        
      pw.close();
      compareFiles(testName);
    }
    catch(Exception e)
    {
      // pw is still null when the failure happened before openOutputFile.
      if(pw != null) pw.close();
      fail(e);
    }
  }
}
