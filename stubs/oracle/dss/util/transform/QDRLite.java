// Stand-in for the framework's light QDR: a map from dimension to member, usable as a key.
package oracle.dss.util.transform;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import oracle.dss.util.QDR;

public class QDRLite extends HashMap<String, Object>
{
  private String m_measureDim;

  public QDRLite(QDR qdr)
  {
    super(qdr.getMembers());
    m_measureDim = qdr.getMeasureDim();
  }

  public String getMeasureDim()
  {
    return m_measureDim;
  }

  /**
   * True when every dimension of other has the same member here: this names a part of what other
   * names.
   */
  public boolean isSubsetOf(QDRLite other)
  {
    for (Map.Entry<String, Object> entry : other.entrySet())
    {
      if (!containsKey(entry.getKey()) || !Objects.equals(get(entry.getKey()), entry.getValue()))
      {
        return false;
      }
    }
    return true;
  }
}
