/*
 * Dumps the empty-edge page definition twice into one output file: first with getLayout()
 * returning null, then with the superclass layout. isEmpty() reports true on both passes.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.SRG;

@SRG
public class CDFNullDataTest extends CDF1Test
{
  /** When false, getLayout() returns a null layout. */
  protected boolean m_returnLayout = false;

  public CDFNullDataTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    PrintWriter pw = null;

    String pageDef  = "CDFEmptyEdgeXML";
    String binding  = "query";
    String model    = "pivotTableModel";
    String testName = "CDFNullDataTest";

    // Opened outside the try, so an error opening the file propagates from testCase instead of
    // going through fail(e).
    pw = openOutputFile(testName);

    try
    {
      // Pass 0 uses the null layout. Pass 1 turns the layout on before cleanup, so the rebuilt
      // binding sees it. The flag stays true afterwards.
      for (int i = 0; i < 2; i++)
      {
        if (i > 0)
        {
          setReturnLayout(true);
        }

        cleanup();

        // Get the data control instance and register our test handler.
        CDFDataControl.setCDFTestHandler(this);

        // Evaluated directly rather than through getDataModel, so no request cycle runs first.
        DataModel dm =
        (DataModel)evaluateBinding(pageDef,binding + '.' + model);
      
        Utils.getInstance().dumpCubeResults(pw,dm.getDataAccess(),"label");
      }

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

  public void setReturnLayout(boolean returnLayout)
  {
    m_returnLayout = returnLayout;
  }

  @Override
  public String[][] getLayout()
  {
    if (m_returnLayout)
    {
      return super.getLayout();
    }

    return null;
  }
  
  @Override
  public boolean isEmpty()
  {
    return true;
  }
}
