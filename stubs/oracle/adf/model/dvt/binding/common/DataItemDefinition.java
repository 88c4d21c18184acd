// Stand-in for the framework's data item definition: one measure of a cubic binding, read from
// the attribute it names.
package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;

import oracle.dss.util.transform.total.AggType;

public class DataItemDefinition implements Serializable
{
  private String m_attribute;
  private AggType m_aggType;
  private String m_label;

  public DataItemDefinition(String attribute)
  {
    m_attribute = attribute;
  }

  public String getAttribute()
  {
    return m_attribute;
  }

  public void setAggType(AggType aggType)
  {
    m_aggType = aggType;
  }

  public void setLabel(String label)
  {
    m_label = label;
  }

  /**
   * The label of the item's data layer member, or null.
   */
  public String getLabel()
  {
    return m_label;
  }

  /**
   * How the item's cells combine their rows; null for SUM.
   */
  public AggType getAggType()
  {
    return m_aggType;
  }
}
