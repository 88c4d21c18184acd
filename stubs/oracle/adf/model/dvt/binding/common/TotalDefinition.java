// Stand-in for the framework's total definition: the label, aggregation and place of a layer's
// total member.
package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;

import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;

public class TotalDefinition implements Serializable
{
  private AggType m_aggType;
  private String m_label;
  private AggLocation m_location;

  /**
   * A null aggType leaves each data item to its own aggregation.
   */
  public TotalDefinition(AggType aggType, String label, AggLocation location)
  {
    m_aggType = aggType;
    m_label = label;
    m_location = location;
  }

  public AggType getAggType()
  {
    return m_aggType;
  }

  public String getLabel()
  {
    return m_label;
  }

  public AggLocation getLocation()
  {
    return m_location;
  }
}
