// Stand-in for the framework's binding container reference: names the page definition that a
// binding container is loaded from.
package oracle.adf.model.binding;

public class DCBindingContainerReference
{
  private String m_id;
  private String m_fullName;

  /**
   * fullName is the page definition's package and name, as in "pageDefs.YearDivisionSales".
   */
  public DCBindingContainerReference(String id, String fullName)
  {
    m_id = id;
    m_fullName = fullName;
  }

  public String getId()
  {
    return m_id;
  }

  public String getFullName()
  {
    return m_fullName;
  }
}
