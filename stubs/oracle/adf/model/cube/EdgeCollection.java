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
  private DataAccess m_da;
  private StrDefAttrMap m_map;
  private String m_layerNameType;
  private Map<String, String> m_changeMap;
  private Map<String, Object> m_read = new HashMap<String, Object>();

  public EdgeCollection(DataAccess da, StrDefAttrMap map, String layerNameType, Map<String, String> changeMap)
  {
    m_da = da;
    m_map = map;
    m_layerNameType = (layerNameType == null) ? "layerName" : layerNameType;
    m_changeMap = changeMap;
  }

  /**
   * What the data access answers for what (edges, extent, layers, start, span, layer metadata or
   * member metadata) at edge, layer, slice and attribute, asked once.
   */
  private Object read(String what, int edge, int layer, int slice, String attribute)
  {
    String key = what + " " + edge + " " + layer + " " + slice + " " + attribute;
    try
    {
      if (!m_read.containsKey(key))
      {
        m_read.put(key, ask(what, edge, layer, slice, attribute));
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
    return m_read.get(key);
  }

  private Object ask(String what, int edge, int layer, int slice, String attribute) throws Exception
  {
    switch (what)
    {
      case "edges":
        return m_da.getEdgeCount();
      case "extent":
        return m_da.getEdgeExtent(edge);
      case "layers":
        return m_da.getLayerCount(edge);
      case "start":
        return m_da.getMemberStartSlice(edge, layer, slice);
      case "span":
        return m_da.getMemberExtent(edge, layer, slice);
      case "layer":
        return m_da.getLayerMetadata(edge, layer, attribute);
      default:
        return m_da.getMemberMetadata(edge, layer, slice, attribute);
    }
  }

  public int getEdgeCount()
  {
    return (Integer) read("edges", 0, 0, 0, null);
  }

  public int getEdgeExtent(int edge)
  {
    return (Integer) read("extent", edge, 0, 0, null);
  }

  public int getLayerCount(int edge)
  {
    return (Integer) read("layers", edge, 0, 0, null);
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
  {
    return (Integer) read("start", edge, layer, slice, null);
  }

  public int getMemberExtent(int edge, int layer, int slice)
  {
    return (Integer) read("span", edge, layer, slice, null);
  }

  /**
   * The layer's name, as the change map renames it.
   */
  public String getLayerName(int edge, int layer)
  {
    Object name = read("layer", edge, layer, 0, m_layerNameType);
    return (String) ((m_changeMap != null && m_changeMap.containsKey(name)) ? m_changeMap.get(name) : name);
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
    return (attribute == null) ? null : read("layer", edge, layer, 0, attribute);
  }

  /**
   * The member metadata type where supported, else null.
   */
  public Object getMemberMetadata(int edge, int layer, int slice, String type)
  {
    String attribute = supported(edge, layer, type);
    return (attribute == null) ? null : read("member", edge, layer, slice, attribute);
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
    if (attributes == null)
    {
      return null;
    }
    for (Map.Entry<String, String> attribute : attributes.entrySet())
    {
      String asked = (attribute.getValue() != null) ? attribute.getValue() :
                     "memberMetadataDrillParentLabel".equals(attribute.getKey()) ? "drillParentLongName" :
                     attribute.getKey();
      if (asked.equals(type))
      {
        return attribute.getKey();
      }
    }
    return null;
  }
}
