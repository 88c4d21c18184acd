// Stand-in for the framework's cubic data control model: the data model and data director of a
// binding over a cubic data control. It reaches the control only through its own calls: the
// structure from getDefinition (the binding's accessor marked isCDFQuery), the edges from the
// EdgeCollection of its data provider, the cells from getValues in blocks of the columnFetchSize
// and rowFetchSize properties. A query that the control does not define is an error; without
// data, or where the query is no cubic one, the cube is empty.
package oracle.adf.model.dvt.binding.cdf;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.CubicDataAbstractImpl.DoNotCalculate;
import oracle.adf.model.cube.CubicDataAbstractImpl.DrillType;
import oracle.adf.model.cube.CubicDataAbstractImpl.ExecutionResult;
import oracle.adf.model.cube.CubicDataAbstractImpl.PivotType;
import oracle.adf.model.cube.CubicDataAbstractImpl.State;
import oracle.adf.model.cube.EdgeCollection;
import oracle.adf.model.cube.QueryId;
import oracle.adf.model.cube.SortDefinition;
import oracle.adf.model.cube.SortDefinition.SortDirection;
import oracle.adf.view.faces.bi.model.DataDirector;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.binding.meta.Definition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SortInfo;
import oracle.dss.util.transform.DataAccessLong;
import oracle.dss.util.transform.TransformUtils;

public class CDFDataModel extends DataModel implements DataDirector, DataAccessLong
{
  private static final int FETCH_SIZE = 25;

  private CubicDataAbstractImpl m_dc;
  private String m_query;
  private QueryId m_id = new QueryId();
  private EdgeCollection m_edges;
  private boolean m_stale;
  private boolean m_cacheCubes;
  private Map<List<Integer>, Object> m_cells = new HashMap<List<Integer>, Object>();
  private Map<String, Object> m_cubeValues = new HashMap<String, Object>();
  private Map<String, Object> m_properties = new HashMap<String, Object>();

  /**
   * The model of query, the accessor of dc that the binding's iterator names.
   */
  public CDFDataModel(CubicDataAbstractImpl dc, String query)
  {
    m_dc = dc;
    m_query = query;
    build();
  }

  private void build()
  {
    Definition def = m_dc.getDefinition(m_dc.getClass().getPackage().getName() + "." + m_dc.getName() + "." +
                                        m_query, 0);
    if (def == null)
    {
      throw new IllegalArgumentException("no accessor " + m_query + " on " + m_dc.getName());
    }
    AccessorDef accessor = (def instanceof StructureDef) ? ((StructureDef) def).getAccessor(m_query) : null;
    m_edges = (accessor != null && Boolean.TRUE.equals(accessor.getProperty("isCDFQuery"))) ?
              (EdgeCollection) ((Map) m_dc.getDataProvider()).get(m_query) : null;
    m_cacheCubes = Boolean.TRUE.equals(m_dc.getProperty(m_id, "propertyCacheCubes", null));
    m_stale = false;
    m_cells.clear();
    m_cubeValues.clear();
  }

  private void execute()
  {
    m_dc.prepare(m_id, new State(m_dc));
    if (m_dc.execute(m_id).getCode() == ExecutionResult.Code.STRUCTURE_CHANGED || m_stale)
    {
      build();
    }
  }

  /**
   * The cube, read again where the control reports a changed structure.
   */
  public DataAccess getDataAccess()
  {
    execute();
    return this;
  }

  /**
   * Runs the query again and drops the cells read so far.
   */
  public void rereadViewObject()
  {
    execute();
    m_cells.clear();
    m_cubeValues.clear();
  }

  /**
   * Drops the cube; the next use reads it again.
   */
  public void cleanUpViewObject()
  {
    m_edges = null;
    m_stale = true;
  }

  /**
   * Invokes the control's method of the action's name with the query id and the action's
   * arguments.
   */
  public Object invokeExtendedAction(ExtendedAction action)
  {
    Class[] types = new Class[action.getArgClass().length + 1];
    Object[] args = new Object[types.length];
    types[0] = QueryId.class;
    args[0] = m_id;
    System.arraycopy(action.getArgClass(), 0, types, 1, types.length - 1);
    System.arraycopy(action.getArgs(), 0, args, 1, args.length - 1);
    try
    {
      return m_dc.getClass().getMethod(action.getMethodName(), types).invoke(m_dc, args);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public int getEdgeCount()
  {
    return (m_edges == null) ? 2 : m_edges.getEdgeCount();
  }

  public int getEdgeExtent(int edge)
  {
    return (m_edges == null) ? 0 : m_edges.getEdgeExtent(edge);
  }

  public int getLayerCount(int edge)
  {
    return (m_edges == null) ? 0 : m_edges.getLayerCount(edge);
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
  {
    return m_edges.getMemberStartSlice(edge, layer, slice);
  }

  public int getMemberExtent(int edge, int layer, int slice)
  {
    return m_edges.getMemberExtent(edge, layer, slice);
  }

  public Object getMemberMetadata(int edge, int layer, int slice, String type)
  {
    return m_edges.getMemberMetadata(edge, layer, slice, type);
  }

  public Object getLayerMetadata(int edge, int layer, String type)
  {
    return m_edges.getLayerMetadata(edge, layer, type);
  }

  /**
   * dataValue: the cell as getValues reads it, with the block around it (kept while the control's
   * propertyCacheCubes is true). dataCubeMin, dataCubeMax: the control's answer for the cell's
   * measure; where it answers null, the least or greatest cell of that measure; where it answers
   * DoNotCalculate, null.
   */
  public Object getValue(int row, int column, String type)
  {
    switch (type)
    {
      case "dataValue":
        List<Integer> cell = Arrays.asList(row, column);
        if (!m_cacheCubes || !m_cells.containsKey(cell))
        {
          fetch(row, column);
        }
        return m_cells.get(cell);
      case "dataCubeMin":
        return cubeValue(row, column, type, "propertyCubeMin");
      case "dataCubeMax":
        return cubeValue(row, column, type, "propertyCubeMax");
      default:
        return null;
    }
  }

  private void fetch(int row, int column)
  {
    int columns = fetchSize("columnFetchSize");
    int rows = fetchSize("rowFetchSize");
    long[] position = { column - column % columns, (getEdgeCount() > 1) ? row - row % rows : 0 };
    long[] count = { Math.min(columns, getEdgeExtent(0) - position[0]),
                     (getEdgeCount() > 1) ? Math.min(rows, getEdgeExtent(1) - position[1]) : 1 };
    Map<String, Object>[] keyPath = new Map[Math.min(getEdgeCount(), 2)];
    for (int e = 0; e < keyPath.length; e++)
    {
      keyPath[e] = keyPath(e, (int) position[e]);
    }
    Map[][] block = m_dc.getValues(m_id, position, keyPath, count);
    for (int c = 0; c < count[0]; c++)
    {
      for (int r = 0; r < count[1]; r++)
      {
        m_cells.put(Arrays.asList((int) position[1] + r, (int) position[0] + c), block[c][r].get("dataValue"));
      }
    }
  }

  private int fetchSize(String property)
  {
    Object size = m_properties.get(property);
    return (size == null) ? FETCH_SIZE : ((Number) size).intValue();
  }

  /**
   * Each layer of the edge by name with the slice's member.
   */
  private Map<String, Object> keyPath(int edge, int slice)
  {
    try
    {
      return new LinkedHashMap<String, Object>(getSliceQDR(edge, slice, 0).getMembers());
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private Object cubeValue(int row, int column, String type, String property)
  {
    String[][] layout = new String[getEdgeCount()][];
    for (int e = 0; e < layout.length; e++)
    {
      layout[e] = new String[getLayerCount(e)];
      for (int l = 0; l < layout[e].length; l++)
      {
        layout[e][l] = m_edges.getLayerName(e, l);
      }
    }
    String measureLayer = m_edges.getMeasureLayer();
    int[] measure = (measureLayer == null) ? null : TransformUtils.getLayerAndEdge(measureLayer, layout);
    if (measure == null)
    {
      return null;
    }
    Object value = m_dc.getProperty(m_id, property, getMemberMetadata(measure[0], measure[1],
                                                                      (measure[0] == 0) ? column : row, "value"));
    try
    {
      return (value instanceof DoNotCalculate) ? null : (value != null) ? value :
             TransformUtils.getValueForAllMeasureCells(m_cubeValues, this, layout, measureLayer, row, column, type);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Sets the cell through the control's setValue.
   */
  public boolean setValue(Object value, int row, int column, String type)
  {
    Map<String, Object> keyPath = keyPath(0, column);
    if (getEdgeCount() > 1)
    {
      keyPath.putAll(keyPath(1, row));
    }
    boolean set = m_dc.setValue(m_id, new long[] { column, row }, keyPath, value, type);
    m_cells.clear();
    m_cubeValues.clear();
    return set;
  }

  /**
   * A target layer (for flags 4 the last layer of toEdge, none where toEdge has none) must be
   * among the control's valid pivot targets.
   */
  public boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
  {
    PivotType type = (flags == 1) ? PivotType.PIVOT_SWAP :
                     (flags == 2) ? PivotType.PIVOT_MOVE_BEFORE : PivotType.PIVOT_MOVE_AFTER;
    int layers = (toEdge < getEdgeCount()) ? getLayerCount(toEdge) : 0;
    int target = (flags == 4) ? layers - 1 : toLayer;
    String source = m_edges.getLayerName(fromEdge, fromLayer);
    String targetName = (target >= 0 && target < layers) ? m_edges.getLayerName(toEdge, target) : null;
    String[] valid = m_dc.getValidPivotTargets(m_id, source, type);
    if (targetName != null && (valid == null || !Arrays.asList(valid).contains(targetName)))
    {
      return false;
    }
    return m_dc.pivot(m_id, source, toEdge, targetName, type);
  }

  public boolean drill(int edge, int layer, int slice, int flags)
  {
    DrillType type = (flags == 1) ? DrillType.DRILL_REPLACE : (flags == 2) ? DrillType.DRILL_COLLAPSE :
                     (flags == 16) ? DrillType.DRILL_BACK : DrillType.DRILL_INSERT;
    Map<String, Object> keyPath = keyPath(edge, slice);
    String[] members = new String[keyPath.size()];
    int i = 0;
    for (Object member : keyPath.values())
    {
      members[i++] = Objects.toString(member, null);
    }
    Object state = getMemberMetadata(edge, layer, slice, "drillState");
    return m_dc.drill(m_id, keyPath.keySet().toArray(new String[0]), members, null, type, edge, layer, slice,
                      (state instanceof Integer) ? (Integer) state : 0);
  }

  public void setSorts(SortInfo[] sorts)
  {
    m_dc.sort(m_id, null);
    for (SortInfo info : (sorts == null) ? new SortInfo[0] : sorts)
    {
      QDRSliceSortInfo sort = (QDRSliceSortInfo) info;
      m_dc.sort(m_id, new SortDefinition(sort.getEdge(), sort.getQDR(),
                                         (sort.getDirection()[0] == 0) ? SortDirection.ASCENDING :
                                         SortDirection.DESCENDING, SortDefinition.SortType.QDR,
                                         sort.isNullsFirst(), sort.isGrouped()));
    }
  }

  /**
   * The sorts of the control's state, or null.
   */
  public SortInfo[] getSorts()
  {
    SortDefinition[] sorts = ((State) m_dc.getProperty(m_id, "propertyState", null)).sorts;
    if (sorts == null)
    {
      return null;
    }
    SortInfo[] infos = new SortInfo[sorts.length];
    for (int i = 0; i < sorts.length; i++)
    {
      infos[i] = new QDRSliceSortInfo(sorts[i].m_edge, TransformUtils.getQDRFromMap(sorts[i].m_keyPath),
                                      (sorts[i].m_sortDirection == SortDirection.ASCENDING) ? 0 : 1,
                                      sorts[i].m_nullsFirst, sorts[i].m_grouped);
    }
    return infos;
  }

  /**
   * sortsSupported: the control's answer; other names: as set.
   */
  public Object getProperty(String name)
  {
    return "sortsSupported".equals(name) ? m_dc.getProperty(m_id, "propertySortsSupported", null) :
           m_properties.get(name);
  }

  public void setProperty(String name, Object value)
  {
    m_properties.put(name, value);
  }

  public boolean changeEdgeCurrentSlice(int edge, int slice)
  {
    return m_dc.setKeypath(m_id, edge, keyPath(edge, slice));
  }
}
