// Stand-in for the framework's select item key: one member offered by a page item, with its
// label.
package oracle.adfinternal.view.faces.dvt.model.binding.common;

public class SelectItemKey
{
  private Object m_value;
  private String m_label;

  public SelectItemKey(Object value, String label)
  {
    m_value = value;
    m_label = label;
  }

  public Object getValue()
  {
    return m_value;
  }

  public String getLabel()
  {
    return m_label;
  }
}
