// Stand-in for the framework's binding container reference: names the page definition that a
// binding container is loaded from.
package oracle.adf.model.binding;

public class DCBindingContainerReference
{
  private String m_fullName;

  /**
   * id names the reference in the binding context; fullName is the page definition's package and
   * name, as in "pageDefs.YearDivisionSales".
   */
  public DCBindingContainerReference(String id, String fullName)
  {
    m_fullName = fullName;
  }

  public String getFullName()
  {
    return m_fullName;
  }
}
