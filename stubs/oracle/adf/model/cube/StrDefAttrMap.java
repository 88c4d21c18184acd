// Stand-in for the framework's structure definition with its attribute maps: the structure of a
// cubic query and, by layer name, the metadata its layers and members support.
package oracle.adf.model.cube;

import java.util.Map;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.binding.meta.StructureDefinition;

public class StrDefAttrMap
{
  private StructureDefinition m_structureDef;
  private Map<String, Map<String, String>> m_attributes;
  private Map<String, String>[] m_edgeAttrs;
  private Map<String, StructureDef> m_outputs;

  /**
   * attributes maps each layer name to its supported member and layer metadata: a key is the
   * type the data access answers, its value the type the binding asks for (null: the standard
   * one). edgeAttrs holds per edge its "measureLayer". outputs are further structures by name.
   */
  public StrDefAttrMap(StructureDefinition structureDef, Map<String, Map<String, String>> attributes,
                       Map<String, String>[] edgeAttrs, Map<String, StructureDef> outputs)
  {
    m_structureDef = structureDef;
    m_attributes = attributes;
    m_edgeAttrs = edgeAttrs;
    m_outputs = outputs;
  }

  public StructureDefinition getStructureDefinition()
  {
    return m_structureDef;
  }

  public Map<String, Map<String, String>> getAttributeMap()
  {
    return m_attributes;
  }

  public Map<String, String>[] getEdgeAttrMap()
  {
    return m_edgeAttrs;
  }

  public Map<String, StructureDef> getOutputStructureDefMap()
  {
    return m_outputs;
  }
}
