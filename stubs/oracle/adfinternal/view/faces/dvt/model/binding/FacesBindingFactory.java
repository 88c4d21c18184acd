// Stand-in for the framework's data visualization definition factory: creates the graph,
// pivot table, gauge, gantt and map bindings of a page definition.
package oracle.adfinternal.view.faces.dvt.model.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDefinitionFactory;
import oracle.adfinternal.view.faces.dvt.model.binding.gantt.FacesGanttBinding;
import oracle.adfinternal.view.faces.dvt.model.binding.gauge.FacesGaugeBinding;
import oracle.adfinternal.view.faces.dvt.model.binding.geoMap.FacesGeoMapBinding;
import oracle.adfinternal.view.faces.dvt.model.binding.graph.FacesGraphBinding;
import oracle.adfinternal.view.faces.dvt.model.binding.pivotTable.FacesPivotTableBinding;

import org.w3c.dom.Element;

public class FacesBindingFactory implements DCDefinitionFactory
{
  public Object createControl(DCBindingContainer container, Element element)
  {
    switch (element.getLocalName())
    {
      case "graph":
        return new FacesGraphBinding(container, element);
      case "pivotTable":
        return new FacesPivotTableBinding(container, element);
      case "gauge":
        return new FacesGaugeBinding(container, element);
      case "gantt":
        return new FacesGanttBinding(container, element);
      case "geoMap":
        return new FacesGeoMapBinding(container, element);
      default:
        return null;
    }
  }
}
