// Stand-in for the framework's member: answers value, label and drillState (1, collapsed, when
// drillable, else 0).
package oracle.dss.util.transform;

public class MemberInterfaceImpl implements MemberInterface
{
  protected String m_value;
  protected String m_label;
  protected boolean m_drillable;

  /**
   * extent is not used by this stand-in.
   */
  public MemberInterfaceImpl(String value, long extent, String label, boolean drillable)
  {
    m_value = value;
    m_label = label;
    m_drillable = drillable;
  }

  /**
   * null for other types.
   */
  public Object getMetadata(String type) throws TransformException
  {
    switch (type)
    {
      case "value":
        return m_value;
      case "label":
        return m_label;
      case "drillState":
        return Integer.valueOf(m_drillable ? 1 : 0);
      default:
        return null;
    }
  }
}
