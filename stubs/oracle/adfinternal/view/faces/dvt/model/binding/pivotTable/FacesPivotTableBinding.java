// Stand-in for the framework's pivot table binding: columns on edge 0, rows on edge 1, pages on
// edge 2, whose layers its filter bar model chooses members of.
package oracle.adfinternal.view.faces.dvt.model.binding.pivotTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesCubicBinding;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesPageItem;
import oracle.adfinternal.view.faces.dvt.model.binding.common.SelectItemKey;
import oracle.dss.util.DataAccess;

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

  /**
   * One attribute criterion per page layer, whose model is a page item over the layer's members.
   */
  public QueryDescriptor getPivotFilterBarModel() throws Exception
  {
    CubeDataModel model = (CubeDataModel) getDataModel();
    DataAccess da = model.getDataAccess();
    List<Criterion> criteria = new ArrayList<Criterion>();
    for (int l = 0; da.getEdgeCount() > 2 && l < da.getLayerCount(2); l++)
    {
      Map<Object, SelectItemKey> items = new LinkedHashMap<Object, SelectItemKey>();
      for (int s = 0; s < da.getEdgeExtent(2); s++)
      {
        Object value = da.getMemberMetadata(2, l, s, "value");
        items.putIfAbsent(value, new SelectItemKey(value, String.valueOf(da.getMemberMetadata(2, l, s, "label"))));
      }
      String layer = (String) da.getLayerMetadata(2, l, "layerName");
      criteria.add(new AttributeCriterion(new AttributeDescriptor(
        new FacesPageItem(model, layer, new ArrayList<SelectItemKey>(items.values())))));
    }
    return new QueryDescriptor(new ConjunctionCriterion(criteria));
  }
}
