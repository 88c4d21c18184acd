// Stand-in for the framework's layer definition: one layer of a cubic binding, named by the
// attribute whose values are its members.
package oracle.adf.model.dvt.binding.common;

public class LayerDefinition
{
  private String m_attribute;

  public LayerDefinition(String attribute)
  {
    m_attribute = attribute;
  }

  public String getAttribute()
  {
    return m_attribute;
  }
}
