// Stand-in for the framework's QDR member: one member value of a dimension in a QDR.
package oracle.dss.util;

public class QDRMember
{
  private Object m_value;

  /**
   * The type is not used by this stand-in.
   */
  public QDRMember(int type, Object value)
  {
    m_value = value;
  }

  public Object getValue()
  {
    return m_value;
  }
}
