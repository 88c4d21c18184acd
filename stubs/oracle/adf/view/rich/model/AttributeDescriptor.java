// Stand-in for the framework's attribute descriptor: an attribute with the model of its values.
package oracle.adf.view.rich.model;

public class AttributeDescriptor
{
  private Object m_model;

  public AttributeDescriptor(Object model)
  {
    m_model = model;
  }

  public Object getModel()
  {
    return m_model;
  }
}
