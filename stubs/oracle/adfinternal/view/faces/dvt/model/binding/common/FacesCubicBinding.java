// Stand-in for the framework's faces cubic binding: a cubic binding that hands its data model to
// a component.
package oracle.adfinternal.view.faces.dvt.model.binding.common;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;

import org.w3c.dom.Element;

public class FacesCubicBinding extends CubicBinding
{
  public FacesCubicBinding(DCBindingContainer container, Element element)
  {
    super(container, element);
  }
}
