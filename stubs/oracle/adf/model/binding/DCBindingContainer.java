// Stand-in for the framework's binding container: the iterators and control bindings of one
// page definition, by id; EL resolves "bindings.<id>" on it.
package oracle.adf.model.binding;

import java.util.HashMap;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DCBindingContainer extends HashMap<String, Object>
{
  private BindingContext m_ctx;

  /**
   * Loads the page definition root through the factories registered for its elements'
   * namespaces.
   */
  public DCBindingContainer(BindingContext ctx, Element root)
  {
    m_ctx = ctx;
    load(root);
  }

  /**
   * The control binding of id, or null.
   */
  public Object findCtrlBinding(String id)
  {
    return get(id);
  }

  public BindingContext getBindingContext()
  {
    return m_ctx;
  }

  private void load(Element element)
  {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        Element child = (Element) n;
        DCDefinitionFactory factory =
          JUMetaObjectManager.getJUMom().getDefinitionFactory(child.getNamespaceURI());
        Object control = (factory == null) ? null : factory.createControl(this, child);
        if (control == null)
        {
          load(child);
        }
        else
        {
          put(child.getAttribute("id"), control);
        }
      }
    }
  }
}
