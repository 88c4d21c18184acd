// Stand-in for the framework's structure definition: a named structure with accessors to other
// structures.
package oracle.adf.model.adapter.dataformat;

import java.util.ArrayList;
import java.util.List;

import oracle.binding.meta.StructureDefinition;

public class StructureDef implements StructureDefinition
{
  private String m_name;
  private List<AccessorDef> m_accessors = new ArrayList<AccessorDef>();

  public StructureDef(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void addAccessor(AccessorDef accessor)
  {
    m_accessors.add(accessor);
  }

  /**
   * The accessor named name, or null.
   */
  public AccessorDef getAccessor(String name)
  {
    for (AccessorDef accessor : m_accessors)
    {
      if (accessor.getName().equals(name))
      {
        return accessor;
      }
    }
    return null;
  }
}
