/*
 * Runs the CDF1Test query binding as a pivot table model with all four layers on edge 1 and edge 0
 * empty, dumps the cube results of its data access to an output file with the "label" option, and
 * compares that file with expected output.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.SRG;

@SRG
public class CDF2Test
  extends CDFChange2Test
{
  /**
   * Hides the inherited field; the getLayout override below is what makes the projection use this
   * layout.
   */
  protected String[][] m_layout = {
    { },
    {
      "MeasDim",
      "Global",
      "Year",
      "Division"
  }};
  
  public CDF2Test(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    CDFDataControl.setCDFTestHandler(this);
    PrintWriter pw = null;
    try 
    {
      cleanup();
      String pageDef     = "CDF1Test";
      String binding   = "query";
      String model     = "pivotTableModel";
      String testName  = "CDF2Test";

      DataModel dm = (DataModel) evaluateBinding(pageDef, binding + '.' + model);
      pw = openOutputFile(testName);
      Utils.getInstance().dumpCubeResults(pw, dm.getDataAccess(), "label");
      pw.close();
      compareFiles(testName);
    }
    catch (Exception e)
    {
      // The writer is closed before fail so a failed run does not leave the output file open.
      if (pw != null) pw.close();
      fail(e);
    }
  }

  public String[][] getLayout()
  {
    return m_layout;
  }  
}
