/*
 * Writes one label dump of the gauge model bound on the CDFGaugeTest page and compares it with the
 * expected file; no pivot, drill or sort call is made.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.javatools.test.SRG;

/**
 * Test dumping the results of a gauge model
 */
@SRG
public class CDFGaugeTest extends CDF1Test
{
  public CDFGaugeTest(String name)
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
      String pageDef = "CDFGaugeTest";
      String binding = "query";
      String model = "gaugeModel";
      String testName = "CDFGaugeTest";
      pw = openOutputFile(testName);
      
      Utils.getInstance().dumpCubeResults(pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
      // Closed before comparison so the dump is flushed to the file.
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
