/*
 * Builds the CDF1Test cube from the tabular rows below and checks its labels against expected
 * output, with layer start and span member metadata declared for every layer but one. The test
 * registers itself with CDFDataControl, fetches the "query" binding of the "CDF1Test" page
 * definition, dumps its labels to a file and compares that file. getDataAccess turns the rows,
 * columns, layout and data items into a TreeProjImpl behind a TreeBasedCubicDataAccess, cached in
 * m_da.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;
import java.util.Map;

import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adf.model.cube.StrDefAttrMap;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.transform.TreeBasedCubicDataAccess;
import oracle.dss.util.transform.TreeProjImpl;
import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

/**
 * CDF Test3.
 * This testcase is same as CDF1Test except that this testcase sets structure definition attributes.
 */
@SRG
@Exempt(year=2008,month=Month.APRIL,day=4)
public class CDF3Test extends CDF1Test
{
  /**
   * Constructs a new instance with the specified name.
   */
  public CDF3Test(String s)
  {
    super(s);
  }

  public void testCase()throws Exception
  {
    PrintWriter pw = null;
    try
    {
      cleanup();
      // The handler is set before getDataModel runs, so the model is fetched with this test
      // registered.
      CDFDataControl.setCDFTestHandler(this);
      String pageDef = "CDF1Test";
      String binding = "query";
      String model = "pivotTableModel";
      String testName = "CDF3Test";
      pw = openOutputFile(testName);

      Utils.getInstance().dumpCubeResults(pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
      // Closing before compareFiles flushes the dump so the comparison sees the whole output.
      pw.close();
      compareFiles(testName);
    }
    catch(Exception e)
    {
      // pw stays null if openOutputFile threw, so only an opened writer is closed before fail
      // reports the exception.
      if (pw != null)
      {
        pw.close();
      }
      fail(e);
    }
  }
  
  /**
   * Rows follow cols1 order; some carry a seventh Boolean element beyond the six named columns,
   * and null marks a missing Time, Geography or measure value.
   */
  protected Object[][] outlinedata1 = new Object[][]
  {
      { "1996", "Tents", "All Channels", "World", 10000, null },
      { "1997", "Tents", "All Channels", "World", 20000, 350 },
      { "1997", "Canoes", "All Channels", "World", 15000, 100 },
      { "1996", "Canoes", "All Channels", "Boston", 15000, 100 },
      { "1997", "Tents", "All Channels", "Boston", 1, 10 },
      { "1997", "Canoes", "All Channels", "Boston", 2, 20 },
      { "1996", "Kayaks", "All Channels", "Boston", 6, null },
      { "1997", "Kayaks", "All Channels", "Boston", 3000, 500 },
      { "1996", "Tents", "All Channels", null, 1000, 2000, false},
      { "1997", "Tents", "All Channels", null, 3000, 4000, false},
      { "1997", "Canoes", "All Channels", null, 5000, null, false},
      { "1996", "Kayaks", "All Channels", null, 500, 600 },
      { "1997", "Kayaks", "All Channels", null, null, 805 },
      { null, "Tents", "All Channels", null, 50000, 45000, true},
  };

  protected String[] cols1 = new String[]
  {
    "Time", "Product", "Channel", "Geography", "Sales", "Units",
  };

  /**
   * Edge 0 holds MeasDim and Time, edge 1 Product and Geography, edge 2 Channel; "MeasDim" matches
   * getMeasDimName.
   */
  protected String[][] layout1 = new String[][]
  {
    { "MeasDim", "Time" },
    { "Product", "Geography" },
    { "Channel" }
  };

  protected String[] dataItems1 = new String[]
  {
    "Sales",
    "Units",
  };

  public DataAccess getDataAccess() throws Exception
  {
    // Built once and reused by later calls until m_da is reset.
    if (m_da == null)
    {
      m_da = new TreeBasedCubicDataAccess(new TreeProjImpl(getData(), getColumns(), getLayout(), getDataItems()));
    }
    return m_da;
  }

  public String[][] getLayout()
  {
    return layout1;
  }

  public String getMeasDimName()
  {
    return "MeasDim";
  }

  protected String[] getDataItems()
  {
    return dataItems1;
  }

  protected Object[][] getData()
  {
    return outlinedata1;
  }

  protected String[] getColumns()
  {
    return cols1;
  }
  
  public StrDefAttrMap getStructureDefinition(
      StructureDefinition parent,
      String topNodeDefName,
      String packageId,
      String queryId,
      String[][] layout,
      String[] excludeHierDrillMetadata)
    {
      Map<String, String>[] edgeAttrs = new Map[layout.length];
      Map<String, String>[][] supportedLayerMetadata = new Map[layout.length][];
      // edgeAttrs and supportedLayerMetadata are sized to one slot per edge and passed in here.
      Map<String, String>[][] supportedMetadata =
        CubicEdgeGenerationUtils.getDefaultMetadata(layout, excludeHierDrillMetadata, edgeAttrs, supportedLayerMetadata);
      for(int e=0;e<supportedMetadata.length;e++)
      {
        for(int l=0;l<supportedMetadata[e].length;l++)
        {
          // excludeHierDrillMetadata needs at least one element. If it were {"MeasDim"}, edge 0
          // layer 0 would be skipped and every other layer would get both keys.
          if(!layout[e][l].equals(excludeHierDrillMetadata[0]))
          {
            // The keys are added with null values, so only their presence is declared.
            supportedMetadata[e][l].put("memberMetadataLayerStart",null);
            supportedMetadata[e][l].put("memberMetadataLayerSpan",null);
          }
        }
      }
      return CubicEdgeGenerationUtils.createDTStructureDefinition(
        parent,
        topNodeDefName,
        packageId,
        queryId,
        layout,
        supportedMetadata,
        supportedLayerMetadata,
        edgeAttrs);
    }
  

}
