package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;
import java.util.Map;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adf.model.cube.StrDefAttrMap;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.javatools.test.SRG;

/**
 * CDF Test4.
 * A single edge with a Quarter, a Month, a Product and an SKU layer,
 * plus custom layer metadata.
 */
@SRG
public class CDF4Test extends CDF1Test
{
  /**
   * Constructs a new instance with the specified name.
   */
  public CDF4Test(String s)
  {
    super(s);
  }

  /**
   * Dumps the labels, then checks that two lookups of the same binding give distinct DataAccess
   * objects. It also prints slice QDRs and the custom layer metadata, then compares the file with
   * the expected output.
   */
  public void testCase()throws Exception
  {
    PrintWriter pw = null;
    try
    {
      cleanup();
      CDFDataControl.setCDFTestHandler(this);
      String pageDef = "CDF4Test";
      String binding = "query";
      String model = "pivotTableModel";
      String testName = "CDF4Test";
      pw = openOutputFile(testName);

      DataAccess da = getDataModel(pageDef, binding, model).getDataAccess();
      Utils.getInstance().dumpCubeResults(pw, da, "label");
      // Check comparison on data objects
      DataAccess da2 = getDataModel(pageDef, binding, model).getDataAccess();
      // The test fails if both lookups return the same instance.
      assertTrue(da != da2);
      pw.println(da2.getSliceQDR(0, 0, 0));
      // In m_edgeStruct, slice 5 lies under Q2, M1, P1 and S2, against Q1, Q1, P1 and S1 for slice
      // 0.
      pw.println(getDataModel(pageDef, binding, model).getDataAccess().getSliceQDR(0, 5, 0));

      // Test of custom layer metadata
      pw.println(da2.getLayerMetadata(0, 0, MY_LAYER_METADATA));
      // Under the rule layer < 2, layer 0 prints true and layer 2 prints false.
      pw.println(da2.getLayerMetadata(0, 2, MY_LAYER_METADATA));
      pw.close();
      compareFiles(testName);
    }
    catch(Exception e)
    {
      if (pw != null)
      {
        pw.close();
      }
      fail(e);
    }
  }

  /**
   * Returns the structure definition with the CDF query accessor added.
   */
  public StrDefAttrMap getStructureDefinition(
    StructureDefinition parent,
    String topNodeDefName,
    String packageId,
    String queryId,
    String[][] layout,
    String[] excludeHierDrillMetadata)
  {
    // A non-null parent must be a StructureDef, because the accessor is added through a cast to
    // that class.
    StructureDefinition sd = (parent != null ? parent : new StructureDef(topNodeDefName));
    Map<String, String>[] edgeAttrs = new Map[layout.length];
    Map<String, String>[][] supportedLayerMetadata = new Map[layout.length][];
    Map<String, String>[][] supportedMetadata =
      CubicEdgeGenerationUtils.getDefaultMetadata(layout, excludeHierDrillMetadata, edgeAttrs, supportedLayerMetadata);
    // Unlike CDF3Test, no layer is excluded: every layer gets both member metadata keys, and each
    // layer also advertises MY_LAYER_METADATA. This relies on getDefaultMetadata having filled
    // supportedLayerMetadata with a map per layer.
    for (int e = 0; e < supportedMetadata.length; e++)
    {
      for (int l = 0; l < supportedMetadata[e].length; l++)
      {
        supportedMetadata[e][l].put("memberMetadataLayerSpan", null);
        supportedMetadata[e][l].put("memberMetadataLayerStart", null);
        supportedLayerMetadata[e][l].put(MY_LAYER_METADATA, null);
      }
    }
    // The cube's own definition is built without a parent and is then hung under sd as the queryId
    // accessor.
    StrDefAttrMap sdData = CubicEdgeGenerationUtils.createStructureDefinition(
    packageId,
    queryId,
    layout,
    supportedMetadata,
    supportedLayerMetadata,
    edgeAttrs);
    StructureDefinition cdfStructureDef = sdData.getStructureDefinition();   
    // With no cube definition, sd is returned without the accessor.
    if (cdfStructureDef != null)
    {
      AccessorDef acc = new AccessorDef(queryId, sd, cdfStructureDef, false);
      acc.addProperty("isCDFQuery",true);
      ((StructureDef)sd).addAccessor(acc);
    }
    // The root is sd, but the attribute, edge and output maps come from the cube definition built
    // above.
    return new StrDefAttrMap(sd, sdData.getAttributeMap(), sdData.getEdgeAttrMap(), sdData.getOutputStructureDefMap());    
  }

  /**
   * Returns the test DataAccess object.
   */
  public DataAccess getDataAccess()throws Exception
  {
    if (m_da == null)
    {
      // Created once and cached in m_da.
      m_da = new CDF4TestDataAccess();
    }
    return m_da;
  }
  
  /**
   * Edge 0 lists its four layers from outer to inner; edge 1 is empty, which is why getEdgeCount
   * reports a single edge. The layer order must match the layers of m_edgeStruct.
   */
  protected String[][] layout = new String[][]{
    { L_QTR, L_MTH, L_PRD, L_SKU },
    { }
  };
 
  public String[][] getLayout()
  {
    return layout;
  }

  /**
   * These are static constants, so they are set before the instance field layout that uses them,
   * even though they are declared later.
   */
  protected static final String L_QTR = "QUARTER";  
  protected static final String L_MTH = "MONTH";
  protected static final String L_PRD = "PRODUCT";
  protected static final String L_SKU = "SKU";      
  /**
   * The layer metadata type that getLayerMetadata answers with a Boolean.
   */
  protected static final String MY_LAYER_METADATA="myLayerMetadata";
    


  /**
   *  The CDF Test DataAccess object.
   */
  protected class CDF4TestDataAccess extends DataAccessAdapter
  {
    
    /**
     * Returns the number of edges in this dataaccess.
     * 
     * @return the number of edges in this dataaccess.
     */    
    public int getEdgeCount()
    {
      return 1; // The layout has two edges but the second one is empty
    }
    
    /**
     * Returns the extent of passed-in edge.
     * 
     * @param edge Edge value
     * 
     * @return the edge's extent
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     */    
    public int getEdgeExtent(int edge)  throws EdgeOutOfRangeException
    {      
      // The extent is the slice count of layer 0, which is 16 here. Any edge other than 0 reports
      // 0 without touching the array.
      return edge == 0 ? m_edgeStruct[edge][0].length : 0;
    }
    
    /**
     * Returns true if edge is symmetric.
     *
     * @return always false for this test data.
     *  
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     */    
    public boolean getEdgeSymmetric(int edge)  throws EdgeOutOfRangeException
    {
      return false;
    }

    /**
     * Returns the number of layers for a passed-in edge.
     * 
     * @param edge Edge value
     * 
     * @return the edge's layer count
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     */    
    public int getLayerCount(int edge)  throws EdgeOutOfRangeException
    {
      // Four for edge 0. Only edge 0 is present in m_edgeStruct, so the edge must be 0.
      return m_edgeStruct[edge].length;
    }
    
    /**
     * Returns layer metadata for a passed-in edge and layer.
     * 
     * @param edge Edge value
     * @param layer layer value
     * @param metadataType Metadata type value
     * 
     * @return the layer metadata
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     * @exception LayerOutOfRangeException Thrown if the specified layer is
     *     outside of the range of layers that the edge possesses.
     */    
    public Object getLayerMetadata(
      int edge,
      int layer,
      String metadataType)  throws
        EdgeOutOfRangeException,
        LayerOutOfRangeException
    {
      // Layers 0 and 1 give Boolean true, and layers 2 and 3 give false. Any other type, even an
      // unknown one, yields the layer name from layout. A null metadataType throws
      // NullPointerException.
      if (metadataType.equals(MY_LAYER_METADATA))
      {
        // Returns a non-string object - this is just a test 
        return layer < 2;
      }
      else
      {
        // Read through the outer instance, so the names match the layout reported by getLayout.
        return CDF4Test.this.layout[edge][layer];
      }
    }

    /**
     * Returns member metadata for a passed-in edge, layer, and member type.
     * 
     * @param edge Edge value
     * @param layer layer value
     * @param slice slice value
     * @param metadataType Metadata type value
     * 
     * @return the member metadata
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     * @exception LayerOutOfRangeException Thrown if the specified layer is
     *     outside of the range of layers that the edge possesses.
     * @exception SliceOutOfRangeException Thrown if the specified slice is
     *     outside of the range of slices that the layer possesses.    
     */
    public Object getMemberMetadata(
      int edge,
      int layer,
      int slice,      
      String metadataType) throws
        EdgeOutOfRangeException,
        LayerOutOfRangeException,
        SliceOutOfRangeException
    {
      // Value and label both resolve to the member value; any other type gives null.
      if (metadataType.equals("value") || metadataType.equals("label"))
      {
        return m_edgeStruct[edge][layer][slice].getMemberValue();
      }
      return null;
    }

    /**
     * Returns member depth for a passed-in edge, layer, and slice.
     * 
     * @param edge Edge value
     * @param layer layer value
     * @param slice slice value
     * 
     * @return the member depth for passed-in edge, layer and slice.
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     * @exception LayerOutOfRangeException Thrown if the specified layer is
     *     outside of the range of layers that the edge possesses.
     * @exception SliceOutOfRangeException Thrown if the specified slice is
     *     outside of the range of slices that the layer possesses.    
     */
    public int getMemberDepth(int edge,int layer,int slice)  throws
        EdgeOutOfRangeException,
        LayerOutOfRangeException,
        SliceOutOfRangeException
    {
      // Indexed directly, so edge, layer and slice must all lie within m_edgeStruct. Every slice
      // covered by a member holds its own copy with the same values.
      return m_edgeStruct[edge][layer][slice].getMemberDepth();
    }

    /**
     * Returns member's start layer for a passed-in edge, layer, and slice.
     *
     * @param edge Edge value
     * @param layer layer value
     * @param slice slice value
     * 
     * @return the start layer of the specified slice for a
     *     passed-in edge, layer, and slice.
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     * @exception LayerOutOfRangeException Thrown if the specified layer is
     *     outside of the range of layers that the edge possesses.
     * @exception SliceOutOfRangeException Thrown if the specified slice is
     *     outside of the range of slices that the layer possesses.    
     * 
     */
    
    public int getMemberStartLayer(int edge,int layer,int slice)  throws
        EdgeOutOfRangeException,
        LayerOutOfRangeException,
        SliceOutOfRangeException
    {
      return m_edgeStruct[edge][layer][slice].getMemberStartLayer();
    }
    
    /**
     * Returns member extent for a passed-in edge, layer, and slice.
     * 
     * @param edge Edge value
     * @param layer layer value
     * @param slice slice value
     * 
     * @return the member extent for the specified slice for a
     *     passed-in edge, layer, and slice.
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     * @exception LayerOutOfRangeException Thrown if the specified layer is
     *     outside of the range of layers that the edge possesses.
     * @exception SliceOutOfRangeException Thrown if the specified slice is
     *     outside of the range of slices that the layer possesses.    
     */
    
    public int getMemberExtent(
      int edge,
      int layer,
      int slice)  throws
        EdgeOutOfRangeException,
        LayerOutOfRangeException,
        SliceOutOfRangeException
    {
      return m_edgeStruct[edge][layer][slice].getMemberExtent();
    }

    /**
     * Returns the start slice for a passed-in edge, layer, and slice.
     * 
     * @param edge Edge value
     * @param layer layer value
     * @param slice slice value
     *
     * @return the start slice of the specified slice for a
     *     passed-in edge, layer, and slice.
     * 
     * @exception EdgeOutOfRangeException Thrown if the specified edge is
     *     outside of the range of edges that the dataaccess possesses.
     * @exception LayerOutOfRangeException Thrown if the specified layer is
     *     outside of the range of layers that the edge possesses.
     * @exception SliceOutOfRangeException Thrown if the specified slice is
     *     outside of the range of slices that the layer possesses.    
     * 
     */
    public int getMemberStartSlice(int edge,  int layer, int slice)  throws
      EdgeOutOfRangeException,
      LayerOutOfRangeException,
      SliceOutOfRangeException
    {
      return m_edgeStruct[edge][layer][slice].getMemberStartSlice();
    }

    /**
     * Represents member configuration, specifically the relationship 
     * of the member to its parents
     */
    protected class Member
    {
      /**
       * Constructs a new instance of Member.
       */
      public Member(String layer, String memberValue, int memberExtent, int memberStartSlice, int depth, int memberStartLayer)
      {
        // Constructor arguments come in the order layer, value, extent, start slice, depth, start
        // layer, which differs from the assignment order here. For example, Q2 with extent 12 and
        // start slice 4 covers slices 4 to 15, and each of those twelve slices holds such a
        // Member. For every entry, start slice plus extent stays within the 16 slices.
        m_layer = layer;
        m_memberExtent = memberExtent;
        m_memberStartSlice = memberStartSlice;
        m_memberValue = memberValue;
        m_depth = depth;
        m_startLayer = memberStartLayer;
      }
      
      public String getLayer()
      {
        return m_layer;
      }

      public String getMemberValue()
      {
        return m_memberValue;
      }
      
      public int getMemberExtent()
      {
        return m_memberExtent;
      }
      
      public int getMemberStartSlice()
      {
        return m_memberStartSlice;
      }
      
      public int getMemberDepth()
      {
        return m_depth;
      }
      
      public int getMemberStartLayer()
      {
        return m_startLayer;
      }
      
      protected String m_layer;
      protected int m_memberExtent;
      protected int m_memberStartSlice;
      protected String m_memberValue;
      protected int m_depth;
      protected int m_startLayer;
    }
    
    /**
     * Members by edge, layer and slice.
     */
    protected Member[][][] m_edgeStruct = new Member[][][]
    {
      // Edge 0
      {
        {
          new Member(L_QTR, "Q1", 4, 0, 2,0),
          new Member(L_QTR, "Q1", 4, 0, 2,0),
          new Member(L_QTR, "Q1", 4, 0, 2,0),
          new Member(L_QTR, "Q1", 4, 0, 2,0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),
          new Member(L_QTR, "Q2", 12, 4, 1, 0),        
        },
        {
          new Member(L_QTR, "Q1", 4, 0, 2, 0),
          new Member(L_QTR, "Q1", 4, 0, 2, 0),
          new Member(L_QTR, "Q1", 4, 0, 2, 0),
          new Member(L_QTR, "Q1", 4, 0, 2, 0),
          new Member(L_MTH, "M1", 4, 4, 1, 1),
          new Member(L_MTH, "M1", 4, 4, 1, 1),
          new Member(L_MTH, "M1", 4, 4, 1, 1),
          new Member(L_MTH, "M1", 4, 4, 1, 1),
          new Member(L_MTH, "M2", 4, 8, 1, 1),
          new Member(L_MTH, "M2", 4, 8, 1, 1),
          new Member(L_MTH, "M2", 4, 8, 1, 1),
          new Member(L_MTH, "M2", 4, 8, 1, 1),
          new Member(L_MTH, "M3", 4, 12, 1, 1),
          new Member(L_MTH, "M3", 4, 12, 1, 1),
          new Member(L_MTH, "M3", 4, 12, 1, 1),
          new Member(L_MTH, "M3", 4, 12, 1, 1),
        },
        {
          new Member(L_PRD, "P1", 2, 0, 1, 2),
          new Member(L_PRD, "P1", 2, 0, 1, 2),
          new Member(L_PRD, "P2", 2, 2, 1, 2),
          new Member(L_PRD, "P2", 2, 2, 1, 2),
          new Member(L_PRD, "P1", 2, 4, 1, 2),
          new Member(L_PRD, "P1", 2, 4, 1, 2),
          new Member(L_PRD, "P2", 2, 6, 1, 2),
          new Member(L_PRD, "P2", 2, 6, 1, 2),
          new Member(L_PRD, "P1", 2, 8, 1, 2),
          new Member(L_PRD, "P1", 2, 8, 1, 2),
          new Member(L_PRD, "P2", 2, 10, 1, 2),
          new Member(L_PRD, "P2", 2, 10, 1, 2),
          new Member(L_PRD, "P1", 2, 12, 1, 2),
          new Member(L_PRD, "P1", 2, 12, 1, 2),
          new Member(L_PRD, "P2", 2, 14, 1, 2),
          new Member(L_PRD, "P2", 2, 14, 1, 2),
        },
        {
          new Member(L_SKU, "S1", 1, 0, 1, 3),
          new Member(L_SKU, "S2", 1, 1, 1, 3),
          new Member(L_SKU, "S3", 1, 2, 1, 3),
          new Member(L_SKU, "S4", 1, 3, 1, 3),
          new Member(L_SKU, "S1", 1, 4, 1, 3),
          new Member(L_SKU, "S2", 1, 5, 1, 3),
          new Member(L_SKU, "S3", 1, 6, 1, 3),
          new Member(L_SKU, "S4", 1, 7, 1, 3),
          new Member(L_SKU, "S1", 1, 8, 1, 3),
          new Member(L_SKU, "S2", 1, 9, 1, 3),
          new Member(L_SKU, "S3", 1, 10, 1, 3),
          new Member(L_SKU, "S4", 1, 11, 1, 3),
          new Member(L_SKU, "S1", 1, 12, 1, 3),
          new Member(L_SKU, "S2", 1, 13, 1, 3),
          new Member(L_SKU, "S3", 1, 14, 1, 3),
          new Member(L_SKU, "S4", 1, 15, 1, 3),
        }
      }
    };
  }
}
