// Stand-in for the framework's attribute criterion: a condition on one attribute, whose
// descriptor holds the model that chooses its value.
package oracle.adf.view.rich.model;

public class AttributeCriterion extends Criterion
{
  private AttributeDescriptor m_attribute;

  public AttributeCriterion(AttributeDescriptor attribute)
  {
    m_attribute = attribute;
  }

  public AttributeDescriptor getAttribute()
  {
    return m_attribute;
  }
}
