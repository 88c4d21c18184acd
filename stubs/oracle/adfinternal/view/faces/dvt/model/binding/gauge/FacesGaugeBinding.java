// Stand-in for the framework's gauge binding: one gauge per row slice, its metric, minimum,
// maximum and thresholds as data items.
package oracle.adfinternal.view.faces.dvt.model.binding.gauge;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesCubicBinding;

import org.w3c.dom.Element;

public class FacesGaugeBinding extends FacesCubicBinding
{
  public FacesGaugeBinding(DCBindingContainer container, Element element)
  {
    super(container, element);
  }

  /**
   * Each row is a gauge of its own, even where rows share labels.
   */
  protected boolean aggregatesRows()
  {
    return false;
  }

  public DataModel getGaugeModel()
  {
    return getDataModel();
  }
}
