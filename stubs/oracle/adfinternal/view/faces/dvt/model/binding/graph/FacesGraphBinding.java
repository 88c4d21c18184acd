// Stand-in for the framework's graph binding: groups on edge 0, series on edge 1.
package oracle.adfinternal.view.faces.dvt.model.binding.graph;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesCubicBinding;

import org.w3c.dom.Element;

public class FacesGraphBinding extends FacesCubicBinding
{
  public FacesGraphBinding(DCBindingContainer container, Element element)
  {
    super(container, element);
  }

  protected CubeDataModel createCubeDataModel()
  {
    return new ActiveGraphDataModel(this);
  }

  public DataModel getGraphModel()
  {
    return getDataModel();
  }
}
