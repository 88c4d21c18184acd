// Stand-in for the framework's structure definition: a structure with accessors to other
// structures.
package oracle.adf.model.adapter.dataformat;

import java.util.ArrayList;
import java.util.List;

import oracle.binding.meta.StructureDefinition;

public class StructureDef implements StructureDefinition
{
  private List<AccessorDef> m_accessors = new ArrayList<AccessorDef>();

  /**
   * The name is not kept by this stand-in.
   */
  public StructureDef(String name)
  {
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
