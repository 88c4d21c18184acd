// Stand-in for the framework's transform utilities: QDRs from key paths, layer lookup in a
// layout, and the minimum or maximum over the cells of one measure.
package oracle.dss.util.transform;

import java.util.Map;

import oracle.dss.util.QDR;

public class TransformUtils
{
  /**
   * A QDR naming the map's dimensions and members, in the map's order.
   */
  public static QDR getQDRFromMap(Map<String, Object> map)
  {
    QDR qdr = new QDR();
    if (map != null)
    {
      qdr.getMembers().putAll(map);
    }
    return qdr;
  }

  /**
   * { edge, layer } of the layer named name in layout, or null.
   */
  public static int[] getLayerAndEdge(String name, String[][] layout)
  {
    for (int e = 0; layout != null && e < layout.length; e++)
    {
      for (int l = 0; layout[e] != null && l < layout[e].length; l++)
      {
        if (name.equals(layout[e][l]))
        {
          return new int[] { e, l };
        }
      }
    }
    return null;
  }

  /**
   * The least (type "dataCubeMin") or greatest (any other type) value of the cells whose slice on
   * the measure layer's edge holds the same measure as the cell at row, column; measDim names
   * that layer in layout. Results are kept in cache by type and measure.
   */
  public static Object getValueForAllMeasureCells(Map<String, Object> cache, DataAccessLong da,
                                                  String[][] layout, String measDim, long row,
                                                  long column, String type) throws Exception
  {
    int[] edgeAndLayer = getLayerAndEdge(measDim, layout);
    int edge = edgeAndLayer[0];
    Object measure = da.getMemberMetadata(edge, edgeAndLayer[1], (int) ((edge == 0) ? column : row), "value");
    String key = type + ":" + measure;
    if (cache.containsKey(key))
    {
      return cache.get(key);
    }
    Object result = null;
    int others = (da.getEdgeCount() > 1) ? da.getEdgeExtent(1 - edge) : 1;
    for (int s = 0; s < da.getEdgeExtent(edge); s++)
    {
      if (!measure.equals(da.getMemberMetadata(edge, edgeAndLayer[1], s, "value")))
      {
        continue;
      }
      for (int o = 0; o < others; o++)
      {
        Object value = (edge == 0) ? da.getValue(o, s, "dataValue") : da.getValue(s, o, "dataValue");
        if (value instanceof Number &&
            (result == null || (((Number) value).doubleValue() < ((Number) result).doubleValue()) ==
             "dataCubeMin".equals(type)))
        {
          result = value;
        }
      }
    }
    cache.put(key, result);
    return result;
  }
}
