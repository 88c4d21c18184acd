// Stand-in for the framework's QDR member: one member value of a QDR dimension.
package oracle.dss.util;

public class QDRMember
{
  private Object m_value;

  /**
   * type is not used by this stand-in.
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
