// Stand-in for the framework's edge collection: the edges, layers and members of a cubic query,
// read on demand from the control's data access and kept once read. Layers are named by the
// layer metadata type given (layerName by default) and the change map; member and layer metadata
// is answered only where the structure's attribute map lists it as supported.
package oracle.adf.model.cube;

import java.util.HashMap;
import java.util.Map;

import oracle.dss.util.DataAccess;

public class EdgeCollection
{
  private static final Map<String, String> STANDARD_TYPES =
    Map.of("memberMetadataDrillParentLabel", "drillParentLongName");

  private DataAccess m_da;
  private StrDefAttrMap m_map;
  private String m_layerNameType;
  private Map<String, String> m_changeMap;
  private Map<String, Object> m_read = new HashMap<String, Object>();

  private interface Read
  {
    Object read() throws Exception;
  }

  public EdgeCollection(DataAccess da, StrDefAttrMap map, String layerNameType, Map<String, String> changeMap)
  {
    m_da = da;
    m_map = map;
    m_layerNameType = (layerNameType == null) ? "layerName" : layerNameType;
    m_changeMap = changeMap;
  }

  private Object read(String key, Read read)
  {
    if (!m_read.containsKey(key))
    {
      try
      {
        m_read.put(key, read.read());
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
    return m_read.get(key);
  }

  public int getEdgeCount()
  {
    return (Integer) read("edges", () -> m_da.getEdgeCount());
  }

  public int getEdgeExtent(int edge)
  {
    return (Integer) read("extent " + edge, () -> m_da.getEdgeExtent(edge));
  }

  public int getLayerCount(int edge)
  {
    return (Integer) read("layers " + edge, () -> m_da.getLayerCount(edge));
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
  {
    return (Integer) read("start " + edge + " " + layer + " " + slice,
                          () -> m_da.getMemberStartSlice(edge, layer, slice));
  }

  public int getMemberExtent(int edge, int layer, int slice)
  {
    return (Integer) read("span " + edge + " " + layer + " " + slice,
                          () -> m_da.getMemberExtent(edge, layer, slice));
  }

  /**
   * The layer's name, as the change map renames it.
   */
  public String getLayerName(int edge, int layer)
  {
    return (String) read("name " + edge + " " + layer, () ->
    {
      Object name = m_da.getLayerMetadata(edge, layer, m_layerNameType);
      return (m_changeMap != null && m_changeMap.containsKey(name)) ? m_changeMap.get(name) : name;
    });
  }

  /**
   * layerName: the layer's name; other types where supported.
   */
  public Object getLayerMetadata(int edge, int layer, String type)
  {
    if ("layerName".equals(type))
    {
      return getLayerName(edge, layer);
    }
    String attribute = supported(edge, layer, type);
    return (attribute == null) ? null :
           read("layer " + edge + " " + layer + " " + attribute, () -> m_da.getLayerMetadata(edge, layer, attribute));
  }

  /**
   * The member metadata type where supported, else null.
   */
  public Object getMemberMetadata(int edge, int layer, int slice, String type)
  {
    String attribute = supported(edge, layer, type);
    return (attribute == null) ? null :
           read("member " + edge + " " + layer + " " + slice + " " + attribute,
                () -> m_da.getMemberMetadata(edge, layer, slice, attribute));
  }

  /**
   * The name of the layer that holds the measures, or null.
   */
  public String getMeasureLayer()
  {
    for (int e = 0; m_map != null && m_map.getEdgeAttrMap() != null && e < m_map.getEdgeAttrMap().length; e++)
    {
      if (m_map.getEdgeAttrMap()[e].get("measureLayer") != null)
      {
        return m_map.getEdgeAttrMap()[e].get("measureLayer");
      }
    }
    return null;
  }

  /**
   * The type to ask the data access for, where the layer supports what the binding asks as type.
   */
  private String supported(int edge, int layer, String type)
  {
    Map<String, String> attributes = (m_map == null || m_map.getAttributeMap() == null) ? null :
                                     m_map.getAttributeMap().get(getLayerName(edge, layer));
    for (Map.Entry<String, String> attribute : (attributes == null) ? Map.<String, String>of().entrySet() :
                                               attributes.entrySet())
    {
      String asked = (attribute.getValue() != null) ? attribute.getValue() :
                     STANDARD_TYPES.getOrDefault(attribute.getKey(), attribute.getKey());
      if (asked.equals(type))
      {
        return attribute.getKey();
      }
    }
    return null;
  }
}
