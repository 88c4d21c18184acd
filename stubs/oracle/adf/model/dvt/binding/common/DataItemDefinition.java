// Stand-in for the framework's data item definition: one measure of a cubic binding, read from
// the attribute it names.
package oracle.adf.model.dvt.binding.common;

public class DataItemDefinition
{
  private String m_attribute;

  public DataItemDefinition(String attribute)
  {
    m_attribute = attribute;
  }

  public String getAttribute()
  {
    return m_attribute;
  }
}
