// Stand-in for the framework's active graph data model: the cube data model of a graph binding,
// which also receives the graph's clicks.
package oracle.adfinternal.view.faces.dvt.model.binding.graph;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.event.ClickEvent;

public class ActiveGraphDataModel extends CubeDataModel
{
  public ActiveGraphDataModel(CubicBinding binding)
  {
    super(binding);
  }

  /**
   * A click does not change the cube of this stand-in.
   */
  public void processClick(ClickEvent event)
  {
  }
}
