/*
 * A cubic data control that forwards data access, layout, sorting, pivoting and drilling to one
 * CDFTestHandler held in a static field, so every instance shares it and setCDFTestHandler must
 * run before use. getDefinition builds structure definitions from the handler's layout and caches
 * them by name, while getDataProvider lazily creates a QueryMap whose "query" entry wraps the
 * handler's DataAccess in an EdgeCollection. sort, pivot, drill and setKeypath change handler
 * state and then call clearForChange, which empties the caches, drops the model and flags the
 * change so the next execute reports STRUCTURE_CHANGED once. getValues and setValue locate cells
 * by turning key paths into QDRs and slices.
 */
package datacontrol;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adf.model.cube.EdgeCollection;
import oracle.adf.model.cube.QueryId;
import oracle.adf.model.cube.SortDefinition;
import oracle.adf.model.cube.StrDefAttrMap;
import oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf.CDFTestHandler;
import oracle.binding.OperationBinding;
import oracle.binding.meta.Definition;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.CubicSortInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.transform.CubicDataAccess;
import oracle.dss.util.transform.DataAccessLong;
import oracle.dss.util.transform.TransformUtils;

/**
 * A cubic data control that reads its data, layout, sorts and drills
 * through a static CDFTestHandler.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class CDFDataControl extends CubicDataAbstractImpl 
{
    /**
     * The CDFTestHandler.
     */
  protected static CDFTestHandler s_handler = null;

  /**
   * Cached structure definitions.
   */
  protected Map<String,StructureDefinition> m_structDefs = new HashMap<String,StructureDefinition>();

  /**
   * The name of the query collection.
   */
  public static final String QUERY_NAME = "query";

  /**
   * The actual model.
   */
  protected Map m_model = null;

  /**
   * The structure definition map.
   */
  protected StrDefAttrMap m_map = null;
  
  /**
   * Whether or not the structure has changed.
   */
  protected boolean m_changed = false;

  /**
   * Whether or not to do cube calculations like min and max.
   */
  protected static boolean s_cubeValues = true;  
  
  /**
   * A cache for the cube values.
   */
  protected Map<String,Object> m_cubeValueCache = new HashMap<String,Object>();
  
  /**
   * Whether or not the cube values should be cached.
   */
  protected static boolean s_cache = true;
  
  // Public no-argument constructor; CDFDataControlDefinition.createDataControl creates instances
  // this way.
  public CDFDataControl() {  }
  
  // The flag is static, so it affects every instance; its value is returned for the
  // "propertyCacheCubes" property.
  public static void setCache(boolean cache)
  {
      s_cache = cache;
  }
  
  /**
   * Sets the CDFTestHandler.
   * @param handler
   */
  public static void setCDFTestHandler(CDFTestHandler handler) { s_handler = handler; }

  // Static switch: when false, getProperty answers "propertyCubeMax" and "propertyCubeMin" with
  // DoNotCalculate instead of computing anything.
  public static void setCubeValues(boolean val)
  {
      s_cubeValues = val;
  }
  
  /**
   * Gets rid of things that were set up for model retrieval.  Note that
   * this should be called only when the data control is released!
   */
  public void release()
  {
      // Because the handler is static, this detaches it from every instance; setCDFTestHandler
      // must be called again before any method that reads s_handler.
      s_handler = null;
      m_structDefs.clear();
      m_model = null;
      m_map = null;
  }

  /**
   * The map holding the query collection of the model.
   */
  protected class QueryMap extends HashMap
  {  
    @Override
    public Object get(Object key) { return super.get(key); }
  }

  /**
   * Sets the view collection into the model.
   */
  private void reseedModel() throws Exception
  {
    // Does nothing until getDataProvider has created m_model. The "query" entry is replaced within
    // the same map, so a map handed out earlier sees the new collection.
    if (m_model != null)
    {
      // An EdgeCollection is only created when the handler has data.
      m_model.put(QUERY_NAME, (s_handler.isEmpty()) ? null : 
          new EdgeCollection(s_handler.getDataAccess(), 
              m_map, s_handler.getLayerNameType(), s_handler.getChangeMap()));
    }
  }

  /**
   * Retrieves the actual data provider.
   */
  public Object getDataProvider()
  {
    // The model is built once and reused until clearForChange sets it back to null. Checked
    // exceptions from seeding are rethrown unchecked with the same message.
    if (m_model == null)
    {      
      m_model = new QueryMap();
      try
      {
        reseedModel();
      }
      catch(Exception e)
      {
        throw new RuntimeException(e.getMessage(),e);
      }
    }

    return m_model;
  }

  public Definition getDefinition(String name, int type)
  {
      // The handler is pointed at this instance on every call, even when name is null.
      s_handler.setDataControl(this);
      if (name == null)
        return null;

      // A cache hit returns at once. A cached null falls through, so unmatched names are worked
      // out again on each call.
      StructureDefinition sd = m_structDefs.get(name);
      if (sd != null)
        return sd;

      // Two names are accepted: the package plus the data control name, with or without the
      // ".query" suffix. For package "datacontrol" and name "CDF", both "datacontrol.CDF" and
      // "datacontrol.CDF.query" are normalized to "datacontrol.CDF" and cached under that key.
      if (name.equals(this.getClass().getPackage().getName() + "." + getName()) ||
        name.equals(this.getClass().getPackage().getName() +  "." + getName()+ "."+ QUERY_NAME))
      {
        name = this.getClass().getPackage().getName() +  "." + getName();
        m_map = s_handler.getStructureDefinition(sd, getName(),
          name ,QUERY_NAME, s_handler.getLayout(), new String[]{s_handler.getMeasDimName()});
        
        // Fallback when the handler supplies no map: the generic generator builds one from the
        // same layout and measure dimension name.
        if (m_map == null)
        {
          m_map = CubicEdgeGenerationUtils.createDTStructureDefinition(sd, getName(),
              name, QUERY_NAME, s_handler.getLayout(),
              new String[]{s_handler.getMeasDimName()});
        }
        
        sd = m_map.getStructureDefinition(); 
        Map<String, StructureDef> sDefs = m_map.getOutputStructureDefMap();
                
        //register all the output structure defs in case they are looked for
        if(null != sDefs)
        {
          // Registering every output structure definition under its own key lets later
          // getDefinition calls for those names return from the cache check at the top.
          Set<String> keySet = sDefs.keySet();        
          Iterator<String> iter = keySet.iterator();

          String key = null;
          while(iter.hasNext())
          {
            key = iter.next();
            m_structDefs.put(key,  sDefs.get(key));
          }
        }                
      }
    
      // For a name that matches neither form, sd is still null here, so null is stored and
      // returned.
      m_structDefs.put(name, sd);
      return sd;
    }

  public String getName() { return mName; }

  // Always false: nothing is prepared ahead of execute.
  public boolean prepare(QueryId id, State state) { return false; }

  public ExecutionResult execute(QueryId id) 
  { 
    // m_changed is set by clearForChange and reset here, so each change is reported by exactly one
    // execute call.
    if (m_changed)
    {
      m_changed = false;
      return new ExecutionResult(ExecutionResult.Code.STRUCTURE_CHANGED);
    }
    else
      return new ExecutionResult(ExecutionResult.Code.STRUCTURE_NOT_CHANGED);
  }

  // Delegates to sort with the same arguments.
  public boolean myAction(QueryId id, SortDefinition sd)
  {
    return sort(id,sd);
  }

  public boolean pivot(QueryId id, String sourceLayerName, int toEdge,
                       String targetLayerName, PivotType flags)
  {
    try
    {
      DataAccess da = s_handler.getDataAccess();        
      if (da == null)
        return false;

      // This looks for the source and target layer.
      int edgeCount = da.getEdgeCount();
      // -1 marks a layer name that was not found. If a name occurs on more than one layer, the
      // last one scanned wins.
      int sourceEdge = -1;
      int targetEdge = -1;
      int sourceLayer = -1;
      int targetLayer = -1;

      for(int e = 0; e < edgeCount; e++)
      {
        int layerCount = da.getLayerCount(e);

        for(int l = 0; l < layerCount; l++)
        {
          if (da.getLayerMetadata(e, l, "layerName").equals(sourceLayerName))
          {
            sourceEdge = e;
            sourceLayer = l;
          }

          if (da.getLayerMetadata(e, l, "layerName").equals(targetLayerName))
          {
            targetEdge = e;
            targetLayer = l;
          }
        }
      }

      // If the target layer is not in the data, the pivot goes to toEdge with targetLayer left at
      // -1. A missing source layer is passed on as -1.
      boolean retVal =  s_handler.pivot(sourceEdge,
        (targetEdge == -1) ? toEdge : targetEdge,
        sourceLayer, targetLayer, flags);

      // This performs a structure change.
      if (retVal)
        this.clearForChange();
      return retVal;
    }
    catch(Exception e)
    {
      throw new RuntimeException(e.getMessage(),e);
    }
  }

  public boolean sort(QueryId id, SortDefinition sd)
  {
    try
    {
      DataAccess da = s_handler.getDataAccess();        
      if (da == null)
        return false;
      
      // A null definition means unsort and counts as success. A non-null definition succeeds only
      // for a QDR sort that the handler accepts, so other sort types leave retVal false and
      // trigger no structure change.
      boolean retVal = (sd == null);

      if (sd != null)
      {
        QDRInterface qdr = TransformUtils.getQDRFromMap(sd.m_keyPath);
        int[] slices = da.getSlicesFromQDR(qdr, null, null);
        int slice = (sd.m_edge == 0) ? slices[1] : slices[0];

        // Direction 0 is ascending, 1 is descending.
        if (sd.m_sortType == SortDefinition.SortType.QDR)
            retVal = s_handler.sort(sd.m_edge, qdr,
          (sd.m_sortDirection == SortDefinition.SortDirection.ASCENDING) ?
          0 : 1,
          sd.m_nullsFirst, sd.m_grouped);
      }
      else
      {
        // This indicates unsort.
        s_handler.clearSorts();
      }

      // This performs a structure change.
      if (retVal)
        this.clearForChange();
      return retVal;
    }
    catch(Exception e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Clears this view so that changes in the structure will be picked up.
   */
  public void clearForChange()
  {
    // Cached definitions and cube values depend on the current layout and data, so both are
    // emptied before the model is touched.
    m_structDefs.clear();
    m_cubeValueCache.clear();
    
    try
    {
      reseedModel();
    }
    catch(Exception e)
    {
      throw new RuntimeException(e.getMessage(),e);
    }

    // Dropping the model makes the next getDataProvider call build a new QueryMap seeded from the
    // handler's current state.
    m_model = null;

    m_changed = true;
  }
  
  // Returns null when the handler has no layout; null entries are skipped and duplicate names are
  // kept. For layout {{"A","B"},{"C"}} and source "B", the result is {"A","C"}.
  public String[] getValidPivotTargets(QueryId id, String sourceLayerName, PivotType flags)
  {
    // This collects every layer of the layout except the source layer.
    String[][] layout = s_handler.getLayout();  
    List<String> layerList = new ArrayList<String>();
    
    if (layout != null)
    {
      for(int e = 0; e < layout.length; e++)
      {
        if (layout[e] != null)
        {
          for(int l = 0; l < layout[e].length; l++)
          {
            if (layout[e][l] != null && !layout[e][l].equals(sourceLayerName))
            {
              layerList.add(layout[e][l]);
            }
          }
        }
      }    
        
      return (layerList != null) ? layerList.toArray(new String[0]) : null;
    }
    
    return null;
  }
    
  public boolean drill(QueryId id, String[] layerNames, String[] members,
                       Object[] memberMetadata, DrillType flags, int edge, int layer,
                       long offset, int drillState)
  {
    try
    {
      DataAccess da = s_handler.getDataAccess();        
      if (da == null)
        return false;
      
      // layerNames and members are parallel arrays: pair i becomes one dimension/member pair, so
      // members needs at least as many entries as layerNames.
      QDR qdr = new QDR();
      
      for(int i = 0; i < layerNames.length; i++)
        qdr.addDimMemberPair(layerNames[i], members[i]);

      int[] slices = da.getSlicesFromQDR(qdr, null, null);    
      int edgeCount = da.getEdgeCount();
      // The slice on the drilled edge is the member position handed to the handler.
      int position = slices[edge];
      
      // This performs the drill
      boolean retVal =  s_handler.drill(edge, layer, position, flags);

      // This performs a structure change.
      if (retVal)
        this.clearForChange();
      return retVal;
    }
    catch(Exception e)
    {
      throw new RuntimeException(e.getMessage(),e);
    }
  }

  public Object getProperty(QueryId id, String property, Object data)
  {
    // Properties are matched by exact name; any name not handled below yields null.
    if ("propertyState".equals(property))
    {
      State state = new State(this);

      // This gets sort info.
      CubicSortInfo[] si = s_handler.getSort();
      if (si != null)
      {
        SortDefinition[] sds = new SortDefinition[si.length];

        for(int i = 0; i < si.length; i++)
        {
          try
          {
            QDRInterface qdr = null;
            if (si[i] instanceof QDRSliceSortInfo) {
              qdr = ((QDRSliceSortInfo) si[i]).getQDR();
            }

            // Only the first entry of the direction array is read: 0 maps to ascending and any
            // other value to descending. Sort infos that are not QDR slice sorts get a null QDR.
            sds[i] =  new SortDefinition(si[i].getEdge(), qdr,
              (si[i].getDirection()[0] == 0) ?
              SortDefinition.SortDirection.ASCENDING : SortDefinition.SortDirection.DESCENDING,
              SortDefinition.SortType.QDR,
              si[i].isNullsFirst(), si[i].isGrouped());
          }
          catch(Exception e)
          {
            throw new RuntimeException(e.getMessage(), e);
          }
          
        }

        state.sorts = sds;
      }

      return state;
    }
    else if ("propertySortsSupported".equals(property))
      return true;
    else if ("propertyCubeMax".equals(property))
    {
        if (!s_cubeValues)
            return DoNotCalculate.getInstance();

        // With cube values enabled, no maximum is computed and null is returned.
        return null;
    }
    else if ("propertyCubeMin".equals(property))
    {
        if (!s_cubeValues)
            return DoNotCalculate.getInstance();

        try
        {
            DataAccess da = s_handler.getDataAccess();      
            // edgeAndLayer holds the edge and layer of the measure dimension in the handler's
            // layout. Unless both are present, null is returned.
            int[] edgeAndLayer = TransformUtils.getLayerAndEdge(s_handler.getMeasDimName(), s_handler.getLayout());
          
            if (edgeAndLayer != null && edgeAndLayer.length > 1)
            {
                int edge = edgeAndLayer[0];
                int layer = edgeAndLayer[1];
                // data carries the measure name, which is matched against each member's "value"
                // metadata along the measure edge.
                String meas = (String)data;
                
                int count = da.getEdgeExtent(edgeAndLayer[0]);
                
                // The matching member index s is passed as the first position when measures lie on
                // edge 0 and as the second otherwise. m_cubeValueCache is passed along and is
                // emptied by clearForChange. If no member matches, null is returned.
                for(int s = 0; s < count; s++)
                    if (meas.equals(da.getMemberMetadata(edge, layer, s, "value")))
                        if (edge == 0)
                            return TransformUtils.getValueForAllMeasureCells(m_cubeValueCache,
                              (DataAccessLong)da, s_handler.getLayout(), s_handler.getMeasDimName(),
                              0L, s, "dataCubeMin");
                        else
                            return TransformUtils.getValueForAllMeasureCells(m_cubeValueCache,
                              (DataAccessLong)da, s_handler.getLayout(), s_handler.getMeasDimName(),
                              s, 0L, "dataCubeMin");
            }
            
            return null;
        }
        catch(Exception e)
        {
            throw new RuntimeException(e.getMessage(),e);
        }
    }
    else if ("propertyCacheCubes".equals(property))
    {
        return s_cache;
    }
  
    return null;
  }
  
  // Each key is translated back through the handler's change map before being paired with its
  // value as a QDRMember; a null keyPath adds no pairs.
  private void _addPairs(QDR qdr, Map<String,Object> keyPath)
  {
    if (keyPath != null)
    {
      Set<String> keys = keyPath.keySet();    
      Iterator<String> keyIter = keys.iterator();
      String key = null;
    
      while(keyIter.hasNext())
      {
        key = keyIter.next();
        qdr.addDimMemberPair(_mappedValue(key),
                new QDRMember(0,keyPath.get(key)));
      }
    }
  }
  
  // Reverse lookup: returns the change map key whose value equals incomingVal, taking the first
  // match in the map's iteration order. With {"Year" -> "Period"}, "Period" becomes "Year";
  // unmatched names and null pass through unchanged.
  private String _mappedValue(String incomingVal)
  {
      if (incomingVal == null)
          return incomingVal;
      
      Map<String,String> changeMap = s_handler.getChangeMap();
      if (changeMap == null)
          return incomingVal;
      
      Set<String> keySet = changeMap.keySet();
      Iterator<String> iter = keySet.iterator();
      String key = null;
      
      while(iter.hasNext())
      {
          key = iter.next();
          
          if (incomingVal.equals(changeMap.get(key)))
            return key;          
      }
      
      return incomingVal;
  }

  // Reads one "dataValue" cell. The first index is slices[1] plus offsets[1] (0 when there is only
  // one slice), and the second is slices[0] plus offsets[0]. For slices {3,5} and offsets {1,2},
  // this reads getValue(7, 4). Null or empty slices give an empty map, and null offsets count as
  // zeros.
  private Map _getRowColMap(DataAccess da, int[] slices, long[] offsets)
  {
    Map map = new HashMap();
    
    if (slices == null || slices.length == 0)
        return map;
    
    if (offsets == null)
        offsets = new long[slices.length];
    
    try
    {
        map.put("dataValue", da.getValue(
          (int)((slices.length > 1) ? slices[1] + ((offsets.length > 1) ? offsets[1] : 0) : 0),
          (int)(slices[0] + ((offsets.length > 0) ? offsets[0] : 0)),
          "dataValue"));
    }
    catch(Exception e)
    {
      throw new RuntimeException(e.getMessage(),e);
    }   
                    
    return map;
  }
  
    private void dumpInfo(String s)
    {
        // Output happens only when the handler supplies a writer; otherwise logging is silent.
        PrintWriter pw = s_handler.getPrintWriter();     
        
        if (pw != null)
        {
            pw.println(s);
        }
    }
    
  public Map[][] getValues(QueryId id, long[] position, Map<String,Object>[] keyPath, long[] count)
  {            
    dumpInfo("");
    
    // position and count are read here, so each must have at least two entries.
    dumpInfo("getValues: {"+position[0]+","+position[1]+"}, "+
        "count: {"+count[0]+","+count[1]+"}");
    
    DataAccess da = null;
    
    try
    {
        da = s_handler.getDataAccess();        
    }
    catch(Exception e)
    {
      throw new RuntimeException(e.getMessage(),e);
    } 
    
    if (da == null)
      return null;
    
    QDR qdr = new QDR();
    
    // All key paths are merged into one QDR, so the starting cell comes from the key paths;
    // position is used only for the log line.
    for(int e = 0; e < keyPath.length; e++)
        _addPairs(qdr, keyPath[e]);
    
    int[] slices = da.getSlicesFromQDR(qdr, null, null);    
    
    if (count == null || count.length == 0)
    {        
        return new Map[][] { { _getRowColMap(da, slices, null) } };
    }

    // The grid is count[0] by count[1] (1 when only one count is given), and cell [c][r] reads the
    // base slices shifted by offsets {c, r}. For example, count {2,3} gives a 2x3 grid whose
    // [1][2] entry reads offsets {1,2}.
    Map[][] map = new Map[(int)count[0]][(int)((count.length > 1) ? count[1] : 1)];
    
    for(long c = 0; c < map.length; c++)
    {
        for(long r = 0; r < map[(int)c].length; r++)
            map[(int)c][(int)r] = _getRowColMap(da, slices, new long[] { c, r });
    }

    return map;
  }
  
    public boolean setValue(QueryId id, long[] position, Map<String,Object> keyPath, Object value, Object type)
    {
        try
        {
            DataAccess da = s_handler.getDataAccess();
            QDR qdr = new QDR();
            
            _addPairs(qdr, keyPath);
            
            int[] slices = da.getSlicesFromQDR(qdr, null, null);        

            // The key path must resolve to exactly the given position, with slice 0 compared
            // against position[0] and slice 1 against position[1]; otherwise nothing is written.
            if (slices[1] != position[1] || slices[0] != position[0])
                throw new RuntimeException("Positions don't match!");
            
            // The argument order slices[1], slices[0] matches the read order in _getRowColMap.
            return da.setValue(value, slices[1], slices[0], "dataValue");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e.getMessage(),e);
        }      
    }
  
    public boolean setKeypath(QueryId id, int edge, Map<String,Object> keyPath)
    {
        try
        {
            DataAccess da = s_handler.getDataAccess();
            QDR qdr = new QDR();
            
            _addPairs(qdr, keyPath);
            
            int[] slices = da.getSlicesFromQDR(qdr, null, null);        
            ((CubicDataAccess)da).setCurrentPosition(edge, slices[edge]);
            // The position change is treated as a structure change, so the next execute reports
            // it.
            clearForChange();
            
            return true;
        }
        catch(Exception e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }      
    }
    
  
  public boolean invokeOperation(Map bindingContext, OperationBinding action)
  {
    // No operations are handled.
    return false;
  }

  /**
   * A general method for handling test failures.
   * @param e
   */
  private void fail(Exception e)
  {
    e.printStackTrace();
    TestCase.fail(e.getMessage());
  }
}
