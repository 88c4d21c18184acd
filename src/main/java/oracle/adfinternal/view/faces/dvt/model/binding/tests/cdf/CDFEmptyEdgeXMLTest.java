/*
 * Dumps a pivot table model whose page definition has an empty edge in its XML and compares that
 * single dump with the expected file. The model is fetched through evaluateBinding rather than
 * getDataModel.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.SRG;

/**
 * Test a cube with an empty edge in its XML
 */
@SRG
public class CDFEmptyEdgeXMLTest extends CDF1Test
{
  public CDFEmptyEdgeXMLTest(String name)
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
      String pageDef = "CDFEmptyEdgeXML";
      String binding = "query";
      String model = "pivotTableModel";
      String testName = "CDFEmptyEdgeXMLTest";
      // binding+'.'+model yields the expression query.pivotTableModel. It is evaluated before the
      // output file opens, so a failure here leaves pw null and the catch skips close.
      DataModel dm = (DataModel)evaluateBinding(pageDef, binding+'.'+model);
      pw = openOutputFile(testName);
      
      // Dump results
      Utils.getInstance().dumpCubeResults(pw, dm.getDataAccess(), "label");
        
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
