// Stand-in for the framework's accessor definition: a named way from a structure to another,
// with properties (isCDFQuery marks a cubic query).
package oracle.adf.model.adapter.dataformat;

import java.util.HashMap;
import java.util.Map;

import oracle.binding.meta.Definition;
import oracle.binding.meta.StructureDefinition;

public class AccessorDef implements Definition
{
  private String m_name;
  private Map<String, Object> m_properties = new HashMap<String, Object>();

  /**
   * The parent, the target structure and whether it is a collection are not used by this
   * stand-in.
   */
  public AccessorDef(String name, StructureDefinition parent, StructureDefinition target, boolean collection)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void addProperty(String name, Object value)
  {
    m_properties.put(name, value);
  }

  public Object getProperty(String name)
  {
    return m_properties.get(name);
  }
}
