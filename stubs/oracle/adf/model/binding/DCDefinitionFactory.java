// Stand-in for the framework's definition factories: turns the page definition elements of one
// XML namespace into bindings.
package oracle.adf.model.binding;

import org.w3c.dom.Element;

public interface DCDefinitionFactory
{
  /**
   * The binding for element, or null when the element only groups others.
   */
  Object createControl(DCBindingContainer container, Element element);
}
