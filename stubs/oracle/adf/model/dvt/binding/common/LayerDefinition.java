// Stand-in for the framework's layer definition: one layer of a cubic binding, named by the
// attribute whose values are its members.
package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;

public class LayerDefinition implements Serializable
{
  private String m_attribute;
  private TotalDefinition m_total;

  public LayerDefinition(String attribute)
  {
    m_attribute = attribute;
  }

  public String getAttribute()
  {
    return m_attribute;
  }

  public void setTotalDefinition(TotalDefinition total)
  {
    m_total = total;
  }

  /**
   * The layer's total member, or null.
   */
  public TotalDefinition getTotalDefinition()
  {
    return m_total;
  }
}
