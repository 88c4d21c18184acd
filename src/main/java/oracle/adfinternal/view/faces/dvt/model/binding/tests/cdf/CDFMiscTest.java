/*
 * Runs the pivot table binding with data control names ("Cities.Towns", "Division") that differ
 * from the labels the test presents ("MyCities", "MyDivisions"), and records the cube min and max
 * values the data access reports. getDCLayout and getDCColumns give the data control's names,
 * while getLayout, getColumns and getLabelColumns give the label forms, linked by m_changeMap.
 * After the first dump, the context is released and cube values are switched off, so the last line
 * records a value from a fresh load.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.javatools.test.SRG;

/** Version of CDF1Test that has different layer names and checks cube min/max values.
 */
@SRG
public class CDFMiscTest extends CDF1Test
{
  protected Map<String,String> m_changeMap = new HashMap<String,String>();

  protected String [][] m_DClayout = {{"Cities.Towns"},{"MeasDim","Division"}};

  protected String [][] m_labelLayout = {{"MyCities"},{"MeasDim","MyDivisions"}};

  protected String m_DCcolumns[] = {"Cities.Towns","Division","Sales","Units"};

  protected String m_labelColumns[] = {"MyCities","MyDivisions","Sales","Units"};

  public CDFMiscTest(String name)
  {
    super(name);
    // MeasDim and the measure columns are left out of the map because they are named identically
    // in both the data control and label arrays.
    m_changeMap.put("Cities.Towns","MyCities");
    m_changeMap.put("Division","MyDivisions");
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
      String testName = "CDFMiscTest";

      pw = openOutputFile(testName);

      Utils.getInstance().dumpCubeResults(pw,getDataModel(pageDef,binding,model).getDataAccess(),"label");
      // These values are written to the output, so the base file pins them.
      pw.println("Cube min for 2,1: "+getDataModel(pageDef,binding,model).getDataAccess().getValue(2,1,"dataCubeMin"));
      pw.println("Cube max for 4,12: "+getDataModel(pageDef,binding,model).getDataAccess().getValue(4,12,"dataCubeMax"));
      
      // Force cube reload.
      m_ctx.release();
      // Re-register our test handler after the ADF context was released.
      CDFDataControl.setCDFTestHandler(this);
      // Set after the handler is re-registered and before the next getDataModel call, so the
      // reloaded cube is built with cube values turned off.
      CDFDataControl.setCubeValues(false);
      pw.println("Cube max for 4,12: "+getDataModel(pageDef,binding,model).getDataAccess().getValue(4,12,"dataCubeMax"));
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

  public String getLayerNameType()
  {
    return "layerLabel";
  }

  @Override
  public Map<String,String> getChangeMap()
  {
    return m_changeMap;
  }

  @Override
  public String[][] getDCLayout()
  {
    return m_DClayout;
  }

  @Override
  public String[] getDCColumns()
  {
    return m_DCcolumns;
  }
  
  @Override
  public String[][] getLayout()
  {
    return m_labelLayout;
  }

  @Override
  public String[] getColumns()
  {
    return m_labelColumns;
  }

  @Override
  public String[] getLabelColumns()
  {
    return m_labelColumns;
  }

}
