// Stand-in for the framework's UI model definition factory: creates the iterator bindings of a
// page definition.
package oracle.adfinternal.view.faces.model.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDefinitionFactory;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Element;

public class FacesBindingDefFactoryImpl implements DCDefinitionFactory
{
  public Object createControl(DCBindingContainer container, Element element)
  {
    if ("iterator".equals(element.getLocalName()))
    {
      JUIteratorBinding iterator = new JUIteratorBinding(container, element.getAttribute("DataControl"),
                                                         element.getAttribute("Binds"));
      if (element.hasAttribute("RangeSize"))
      {
        iterator.setRangeSize(Integer.parseInt(element.getAttribute("RangeSize")));
      }
      return iterator;
    }
    return null;
  }
}
