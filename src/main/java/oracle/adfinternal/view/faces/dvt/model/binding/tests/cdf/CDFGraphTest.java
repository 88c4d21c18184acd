/*
 * Drives a graph binding through a drill down and a drill back, and dumps the cube results after
 * each step to an output file that is compared with a stored base file. The test registers itself
 * as the data control's handler. Each call to drill() flips m_drilled, which switches getLayout(),
 * getData() and getColumns() between the superclass cube and the Cities by Product_Group cube held
 * here. drill() also clears m_da so the next access rebuilds the data. m_drills records the label
 * a layer was drilled from; getStructureDefinition declares that metadata, and
 * DrillBackMemberInterfaceImpl reports it per member.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adf.model.cube.StrDefAttrMap;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.transform.MemberInterface;
import oracle.dss.util.transform.MemberInterfaceFactory;
import oracle.dss.util.transform.MemberInterfaceImpl;
import oracle.dss.util.transform.TransformException;
import oracle.javatools.test.SRG;

/** Version of CDF1Test that supports drilling and all other stuff you need with a DataContol that will be exposed as a graph.
 */
@SRG
public class CDFGraphTest extends CDF1Test implements MemberInterfaceFactory
{
  /** The drill layout */
  protected String [][] m_drilledLayout = {{"MeasDim","Product_Group"},{"Cities"}};

  /**
   * One name per column of every m_drilledData row, in row order: two measures, then city, product
   * group and division.
   */
  protected String m_drilledColumns[] = {"Sales","Units","Cities","Product_Group","Division"};

  /**
   * Two rows per city, one for "Aud Comps" and one for "Port Audio", all in "Audio Div". For
   * example, the first row gives Adelaide/Aud Comps Sales 1333291 and Units 6110.
   */
  protected Object [][] m_drilledData =
  {
    {1333291,6110,"Adelaide","Aud Comps","Audio Div"},
    {263736,1821,"Adelaide","Port Audio","Audio Div"},
    {777839,350,"Amsterdam","Aud Comps","Audio Div"},
    {221239,1422,"Amsterdam","Port Audio","Audio Div"},
    {643527,2934,"Athens","Aud Comps","Audio Div"},
    {212531,1399,"Athens","Port Audio","Audio Div"},
    {314990,1508,"Bangkok","Aud Comps","Audio Div"},
    {78106,535,"Bangkok","Port Audio","Audio Div"},
    {917922,4330,"Beijing","Aud Comps","Audio Div"},
    {207775,1356,"Beijing","Port Audio","Audio Div"},
    {717297,3349,"Berlin","Aud Comps","Audio Div"},
    {167100,1085,"Berlin","Port Audio","Audio Div"},
    {285505,1273,"Bogota","Aud Comps","Audio Div"},
    {74114,542,"Bogota","Port Audio","Audio Div"},
    {344112,1581,"Bombay","Aud Comps","Audio Div"},
    {74942,544,"Bombay","Port Audio","Audio Div"},
    {998053,4932,"Bonn","Aud Comps","Audio Div"},
    {256109,1769,"Bonn","Port Audio","Audio Div"},
    {193344,922,"Bordeaux","Aud Comps","Audio Div"},
    {85286,551,"Bordeaux","Port Audio","Audio Div"},
    {309697,1450,"Boston","Aud Comps","Audio Div"},
    {74616,465,"Boston","Port Audio","Audio Div"},
    {215531,1031,"Brussels","Aud Comps","Audio Div"},
    {97603,624,"Brussels","Port Audio","Audio Div"},
    {984068,4691,"Budapest","Aud Comps","Audio Div"},
    {316894,2060,"Budapest","Port Audio","Audio Div"},
    {316173,1494,"Buenos Aires","Aud Comps","Audio Div"},
    {70320,467,"Buenos Aires","Port Audio","Audio Div"},
    {1012253,4534,"Caen","Aud Comps","Audio Div"},
    {309848,1981,"Caen","Port Audio","Audio Div"},
    {2512931,11273,"Calgary","Aud Comps","Audio Div"},
    {622282,5001,"Calgary","Port Audio","Audio Div"},
    {202469,1005,"Cambridge","Aud Comps","Audio Div"},
    {83889,554,"Cambridge","Port Audio","Audio Div"},
    {1309305,6169,"Chicago","Aud Comps","Audio Div"},
    {253465,1534,"Chicago","Port Audio","Audio Div"},
    {961740,4143,"Copenhagen","Aud Comps","Audio Div"},
    {249488,1605,"Copenhagen","Port Audio","Audio Div"},
    {2660424,11898,"Dallas","Aud Comps","Audio Div"},
    {575869,4078,"Dallas","Port Audio","Audio Div"},
    {1148022,5296,"Denver","Aud Comps","Audio Div"},
    {266802,1694,"Denver","Port Audio","Audio Div"},
    {251528,1081,"Dijon","Aud Comps","Audio Div"},
    {76067,519,"Dijon","Port Audio","Audio Div"},
    {916915,3877,"Dublin","Aud Comps","Audio Div"},
    {259934,1585,"Dublin","Port Audio","Audio Div"},
    {216872,984,"Edinburgh","Aud Comps","Audio Div"},
    {69107,508,"Edinburgh","Port Audio","Audio Div"},
    {682721,3386,"Edmonton","Aud Comps","Audio Div"},
    {151773,1082,"Edmonton","Port Audio","Audio Div"},
    {2595464,11822,"Frankfurt","Aud Comps","Audio Div"},
    {630773,4529,"Frankfurt","Port Audio","Audio Div"},
    {2706157,11769,"Glasgow","Aud Comps","Audio Div"},
    {732117,5359,"Glasgow","Port Audio","Audio Div"},
    {250535,1218,"Hamburg","Aud Comps","Audio Div"},
    {76825,445,"Hamburg","Port Audio","Audio Div"},
    {927145,4405,"Kuala Lumpur","Aud Comps","Audio Div"},
    {197724,1189,"Kuala Lumpur","Port Audio","Audio Div"},
    {292532,1370,"Kyoto","Aud Comps","Audio Div"},
    {68240,438,"Kyoto","Port Audio","Audio Div"},
    {1213612,5568,"LA","Aud Comps","Audio Div"},
    {279897,1676,"LA","Port Audio","Audio Div"},
    {851536,3550,"London","Aud Comps","Audio Div"},
    {273731,1669,"London","Port Audio","Audio Div"},
    {2420157,11416,"Madrid","Aud Comps","Audio Div"},
    {533702,3942,"Madrid","Port Audio","Audio Div"},
    {877960,3852,"Manchester","Aud Comps","Audio Div"},
    {224697,1608,"Manchester","Port Audio","Audio Div"},
    {1473732,6765,"Melbourne","Aud Comps","Audio Div"},
    {240416,1540,"Melbourne","Port Audio","Audio Div"},
    {1368935,6259,"Mexico City","Aud Comps","Audio Div"},
    {232687,1678,"Mexico City","Port Audio","Audio Div"},
    {1136218,5229,"Milan","Aud Comps","Audio Div"},
    {280159,2183,"Milan","Port Audio","Audio Div"},
    {328262,1355,"Montreal","Aud Comps","Audio Div"},
    {80160,504,"Montreal","Port Audio","Audio Div"},
    {593720,2959,"Nantes","Aud Comps","Audio Div"},
    {189149,1233,"Nantes","Port Audio","Audio Div"},
    {3674065,19072,"New Delhi","Aud Comps","Audio Div"},
    {854806,5776,"New Delhi","Port Audio","Audio Div"},
    {8447801,38284,"NYC","Aud Comps","Audio Div"},
    {1851047,11178,"NYC","Port Audio","Audio Div"},
    {1200791,5721,"Osaka","Aud Comps","Audio Div"},
    {260471,1875,"Osaka","Port Audio","Audio Div"},
    {300355,1316,"Ottawa","Aud Comps","Audio Div"},
    {73963,503,"Ottawa","Port Audio","Audio Div"},
    {1977964,8857,"Paris","Aud Comps","Audio Div"},
    {549848,3934,"Paris","Port Audio","Audio Div"},
    {602818,2999,"Perth","Aud Comps","Audio Div"},
    {127423,822,"Perth","Port Audio","Audio Div"},
    {2864680,14382,"Rome","Aud Comps","Audio Div"},
    {787465,5803,"Rome","Port Audio","Audio Div"},
    {905582,4057,"Sao Paulo","Aud Comps","Audio Div"},
    {214156,1345,"Sao Paulo","Port Audio","Audio Div"},
    {328332,1581,"Seattle","Aud Comps","Audio Div"},
    {73450,453,"Seattle","Port Audio","Audio Div"},
    {319172,1393,"Shanghai","Aud Comps","Audio Div"},
    {66778,419,"Shanghai","Port Audio","Audio Div"},
    {764561,3616,"Sigapore City","Aud Comps","Audio Div"},
    {190160,1369,"Sigapore City","Port Audio","Audio Div"},
    {3303641,16010,"Sydney","Aud Comps","Audio Div"},
    {671575,4395,"Sydney","Port Audio","Audio Div"},
    {1232054,5747,"Tai-Pei","Aud Comps","Audio Div"},
    {270042,2014,"Tai-Pei","Port Audio","Audio Div"},
    {3384296,17433,"Tokyo","Aud Comps","Audio Div"},
    {726378,4363,"Tokyo","Port Audio","Audio Div"},
    {1202657,5627,"Toronto","Aud Comps","Audio Div"},
    {281764,1825,"Toronto","Port Audio","Audio Div"},
    {565776,2814,"Vancouver","Aud Comps","Audio Div"},
    {152271,932,"Vancouver","Port Audio","Audio Div"},
    {257230,1199,"Vienna","Aud Comps","Audio Div"},
    {81749,529,"Vienna","Port Audio","Audio Div"},
    {1111157,4571,"Zurich","Aud Comps","Audio Div"},
    {287519,2010,"Zurich","Port Audio","Audio Div"},
  };

  /** Controls behavior on getLayout */
  protected boolean m_drilled = false;

  /**
   * Maps a layer name to the label of the member drilled from. DRILL_REPLACE always writes under
   * "Product_Group", whatever layer was drilled, and DRILL_BACK removes the entry for the drilled
   * layer's name. The map is read live by DrillBackMemberInterfaceImpl.getMetadata.
   */
  protected Map<String,String> m_drills = new HashMap<String,String>();
    
  public CDFGraphTest(String name)
  {
    super(name);
  }

  public void testCase()  throws Exception
  {
    try
    {
      // Resets the ADF context and binding definitions before the handler is registered, so
      // registration applies to the fresh context.
      cleanup();

      // Get the data control instance and register our test handler.
      CDFDataControl.setCDFTestHandler(this);

      String pageDef  = "CDF1GraphTest";
      String binding  = "query";
      String model    = "graphModel";
      String testName = "CDFGraphTest";

      // Kept in the field rather than a local because drill() also prints to m_pw, so its trace
      // lines land between the dumps in the same output.
      m_pw = openOutputFile(testName);

      // getDataModel runs a begin/end request on any existing context before evaluating the
      // binding, so each call sees the state left by the previous step.
      Utils.getInstance().dumpCubeResults(m_pw,getDataModel(pageDef,binding,model).getDataAccess(),"label");

      m_pw.println("Drill...");

      // Reaches this test's drill(), which logs its arguments and switches to the drilled cube.
      getDataModel(pageDef,binding,model).getDataDirector().drill(0,1,1,1);

      Utils.getInstance().dumpCubeResults(m_pw,getDataModel(pageDef,binding,model).getDataAccess(),"label");
      
      DataAccess da = getDataModel(pageDef,binding,model).getDataAccess();

      // Written to the output so the base file pins the drill parent metadata that the drilled
      // data access reports for this member.
      m_pw.println("Metadata drill parent: "+da.getMemberMetadata(0,1 ,0, "drillParentLongName"));

      m_pw.println("Drill back...");

      // Because drill() toggles on every call, this second drill restores the original cube for
      // the third dump.
      getDataModel(pageDef,binding,model).getDataDirector().drill(0,1,0,16);

      Utils.getInstance().dumpCubeResults(m_pw,getDataModel(pageDef,binding,model).getDataAccess(),"label");

      m_pw.close();

      // Fails unless the new .output text equals the .base text exactly.
      compareFiles(testName);
    }
    catch (Exception e)
    {
      // Closing here flushes whatever was written before the failure, and fail(e) then prints the
      // stack and fails the test.
      if (m_pw != null)
      {
        m_pw.close();
      }
      fail(e);
    }
  }
  
  // Handle drill
  public boolean drill(int edge, int layer, int slice, CubicDataAbstractImpl.DrillType flags)
  {
    // Each drill toggles between the original and the drilled cube.  When
    // m_drilled is true, the drilled cube will be returned by getLayout(),
    // getData() and getColumns().
    m_pw.println("Drill edge: "+edge);
    m_pw.println("Drill layer: "+layer);
    m_pw.println("Drill slice: "+slice);
    m_pw.println("Drill flags: "+flags);

    String label = null;
    String layerName = null;

    try
    {
      // Both values are read from the current m_da before it is cleared below. If either lookup
      // throws, the trace is printed and the value stays null, so the map update below works with
      // a null key or label.
      layerName = (String)m_da.getLayerMetadata(edge,layer,"layerName");
      
      label     = (String)m_da.getMemberMetadata(edge,layer,slice,"label");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // Only DRILL_BACK and DRILL_REPLACE touch m_drills. Any other drill type leaves the map
    // unchanged but still toggles the cube.
    if (flags == CubicDataAbstractImpl.DrillType.DRILL_BACK)
    {
      m_drills.remove(layerName);
    }
    else
    if (flags == CubicDataAbstractImpl.DrillType.DRILL_REPLACE)
    {
      m_drills.put("Product_Group",label);
    }

    // The toggle ignores the flags, so any two drills in a row bring back the original layout,
    // data and columns.
    m_drilled = !m_drilled;
    
    // Null out the da to force another call to the data control.
    m_da = null;

    return true;
  }

  /**
   * The drilled layout places MeasDim and Product_Group on edge 0 and Cities on edge 1. Otherwise
   * the superclass's m_layout is used.
   */
  public String [][] getLayout()
  {
    if (m_drilled)
    {
      return m_drilledLayout;
    }
    return m_layout;
  }

  /**
   * Returns rows that match whichever column list getColumns() returns for the same m_drilled
   * value.
   */
  protected Object [][] getData()
  {
    if (m_drilled)
    {
      return m_drilledData;
    }
    return m_data;
  }

  /**
   * Must stay in step with getLayout() and getData(), since all three switch on the same flag.
   */
  protected String [] getColumns()
  {
    if (m_drilled)
    {
      return m_drilledColumns;
    }
    return m_columns;
  }
  
  // Builds the structure definition from the default metadata plus the
  // drill parent label member metadata.

  @Override
  public StrDefAttrMap getStructureDefinition(StructureDefinition parent, String topNodeDefName,
                                              String packageId, String queryId,
                                              String [][]layout, String [] excludeHierDrillMetadata)
  {
    // Need a 1-D array of maps
    Map<String,String> []edgeAttrs = new Map[layout.length];

    // Need a 2-D array of maps
    Map<String,String> [] []supportedLayerMetadata = new Map[layout.length][];

    // edgeAttrs and supportedLayerMetadata are allocated with one slot per edge and passed both
    // here and to createDTStructureDefinition below. supportedMetadata is indexed by edge and
    // layer in parallel with layout.
    Map<String, String> [] [] supportedMetadata =
      CubicEdgeGenerationUtils.getDefaultMetadata(layout,excludeHierDrillMetadata,edgeAttrs,supportedLayerMetadata);
  
    // Add the drill parent label to every layer except the first excluded one.
    for (int e = 0; e < supportedMetadata.length; e++)
    {
      // Assumes supportedMetadata[e] has exactly one map per name in layout[e].
      for (int l = 0; l < supportedMetadata[e].length; l++)
      {
        // Only the first excluded name is checked, so excludeHierDrillMetadata needs at least one
        // element. With the drilled layout and "MeasDim" excluded, Product_Group and Cities would
        // gain the key.
        if (!layout[e][l].equals(excludeHierDrillMetadata[0]))
        {
          // A null value only declares the metadata name. The actual value comes from
          // DrillBackMemberInterfaceImpl.getMetadata at query time.
          supportedMetadata[e][l].put("memberMetadataDrillParentLabel",null);
        }
      }
    }

    return CubicEdgeGenerationUtils.createDTStructureDefinition(parent,
                                                                topNodeDefName,
                                                                packageId,
                                                                queryId,
                                                                layout,
                                                                supportedMetadata,
                                                                supportedLayerMetadata,
                                                                edgeAttrs);
  }

  // Factory method creating members that report drill metadata
  
  public MemberInterface createMemberInterface(String value, long row, long extent, String label, String layer, boolean drillable)
  {
    // The row argument is dropped. Each member keeps its layer name so its metadata lookup can
    // consult m_drills.
    return new DrillBackMemberInterfaceImpl(value,extent,label,layer,drillable);
  }

  /**
   * A non-static inner class, so every member reads the enclosing test's current m_drills and
   * reflects the latest drill.
   */
  public class DrillBackMemberInterfaceImpl extends MemberInterfaceImpl
  {
    protected String m_layer = null;
  
    public DrillBackMemberInterfaceImpl(String value, long extent, String label, String layer, boolean drillable)
    {
      super(value,extent,label,drillable);
      m_layer = layer;
    }
    
    public Object getMetadata(String type)
            throws TransformException
    {
      // Returns the label stored for this member's layer, or null. Because DRILL_REPLACE writes
      // only under "Product_Group", only that layer ever reports a label.
      if (type.equals("memberMetadataDrillParentLabel"))
      {
        if (m_drills.get(m_layer) != null)
        {
          return m_drills.get(m_layer);
        }
        return null;
      }
      else
      if (type.equals("drillState") && m_layer.equals("Product_Group"))
      {
        // Every Product_Group member reports drill state 0. Other metadata types and layers fall
        // through to the base implementation.
        return new Integer(0);
      }
      return super.getMetadata(type);
    }
  }

}
