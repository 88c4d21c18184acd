// Stand-in for the framework's data visualization definition factory: creates the graph
// bindings of a page definition.
package oracle.adfinternal.view.faces.dvt.model.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDefinitionFactory;
import oracle.adfinternal.view.faces.dvt.model.binding.graph.FacesGraphBinding;

import org.w3c.dom.Element;

public class FacesBindingFactory implements DCDefinitionFactory
{
  public Object createControl(DCBindingContainer container, Element element)
  {
    if ("graph".equals(element.getLocalName()))
    {
      return new FacesGraphBinding(container, element);
    }
    return null;
  }
}
