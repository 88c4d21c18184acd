// Stand-in for the framework's gantt resource: a row of a resource gantt, with its sub-resources.
package oracle.adf.view.faces.bi.model;

import java.util.List;

public interface BaseResource
{
  String getResourceId();

  /**
   * Sub-resources of the same kind as this resource.
   */
  List<BaseResource> getSubResources();
}
