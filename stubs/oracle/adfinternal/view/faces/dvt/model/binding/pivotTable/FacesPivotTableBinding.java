// Stand-in for the framework's pivot table binding: columns on edge 0, rows on edge 1, pages on
// edge 2.
package oracle.adfinternal.view.faces.dvt.model.binding.pivotTable;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesCubicBinding;

import org.w3c.dom.Element;

public class FacesPivotTableBinding extends FacesCubicBinding
{
  public FacesPivotTableBinding(DCBindingContainer container, Element element)
  {
    super(container, element);
  }

  public DataModel getPivotTableModel()
  {
    return getDataModel();
  }
}
