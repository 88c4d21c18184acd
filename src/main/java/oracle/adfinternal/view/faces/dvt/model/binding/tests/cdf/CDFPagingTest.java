/*
 * Dumps the pivot table cube three times into one output file: as loaded, after a pivot, and after
 * a change to an edge's current slice. The output is then compared with the stored base file.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.javatools.test.SRG;

@SRG
public class CDFPagingTest extends CDF1Test
{
  public CDFPagingTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    PrintWriter pw = null;
    try
    {
      cleanup();

      // Get the data control instance and register our test handler.
      CDFDataControl.setCDFTestHandler(this);

      String pageDef  = "CDF1Test";
      String binding  = "query";
      String model    = "pivotTableModel";
      String testName = "CDFPagingTest";

      pw = openOutputFile(testName);

      Utils.getInstance().dumpCubeResults(pw,getDataModel(pageDef,binding,model).getDataAccess(),"label");

      // Each data director call is followed by a dump, so the base file records the cube after
      // every step.
      getDataModel(pageDef,binding,model).getDataDirector().pivot(0,2,1,0,4);
      
      Utils.getInstance().dumpCubeResults(pw,getDataModel(pageDef,binding,model).getDataAccess(),"label");

      pw.println("setKeyPath...");

      // Fetched again through getDataModel, whose request cycle runs before the binding is
      // re-evaluated.
      getDataModel(pageDef,binding,model).getDataDirector().changeEdgeCurrentSlice(2,1);
      
      Utils.getInstance().dumpCubeResults(pw,getDataModel(pageDef,binding,model).getDataAccess(),"label");

      pw.close();

      compareFiles(testName);
    }
    catch (Exception e)
    {
      if (pw != null)
      {
        pw.close();
      }
      fail(e);
    }
  }
}
