// Stand-in for the framework's qualified data reference: names one member per dimension; a null
// member names the dimension's members themselves.
package oracle.dss.util;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class QDR implements QDRInterface, Serializable
{
  protected String m_measureDim;
  protected Map<String, Object> m_members = new LinkedHashMap<String, Object>();

  public QDR()
  {
  }

  /**
   * spec lists "dimension:member" pairs separated by ';'; measureDim names the dimension that
   * holds the data items (or null).
   */
  public QDR(String measureDim, String spec)
  {
    m_measureDim = measureDim;
    for (String pair : spec.split(";"))
    {
      int colon = pair.indexOf(':');
      m_members.put(pair.substring(0, colon), pair.substring(colon + 1));
    }
  }

  public void addDimMemberPair(String dim, String member)
  {
    m_members.put(dim, member);
  }

  /**
   * A null member names no member of the dimension.
   */
  public void addDimMemberPair(String dim, QDRMember member)
  {
    m_members.put(dim, (member == null) ? null : member.getValue());
  }

  public String getMeasureDim()
  {
    return m_measureDim;
  }

  /**
   * The dimensions and their members, in the order given.
   */
  public Map<String, Object> getMembers()
  {
    return m_members;
  }

  /**
   * The pairs as "dimension:member", separated by ';'.
   */
  public String toString()
  {
    StringJoiner spec = new StringJoiner(";");
    for (Map.Entry<String, Object> pair : m_members.entrySet())
    {
      spec.add(pair.getKey() + ":" + pair.getValue());
    }
    return spec.toString();
  }
}
