// Stand-in for the framework's data item definition: one measure of a cubic binding, read from
// the attribute it names.
package oracle.adf.model.dvt.binding.common;

import oracle.dss.util.transform.total.AggType;

public class DataItemDefinition
{
  private String m_attribute;
  private AggType m_aggType;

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

  /**
   * How the item's cells combine their rows; null for SUM.
   */
  public AggType getAggType()
  {
    return m_aggType;
  }
}
