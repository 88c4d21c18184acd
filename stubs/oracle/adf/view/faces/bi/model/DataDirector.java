// Stand-in for the framework's data director: changes the layout, drills, sorts, page and
// properties of the cube of a data model. The int flags of drill: 0 the default, 1 replace,
// 2 collapse, 16 back, 64 insert; of pivot: 1 swap, 2 move before, 3 move after, 4 move to the end
// of the edge (see CubeDataModel.drill and CubeDataModel.pivot).
package oracle.adf.view.faces.bi.model;

import oracle.dss.util.SortInfo;

public interface DataDirector
{
  boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags);

  boolean drill(int edge, int layer, int slice, int flags);

  /**
   * Replaces the sorts; null takes them all off.
   */
  void setSorts(SortInfo[] sorts);

  SortInfo[] getSorts();

  Object getProperty(String name);

  void setProperty(String name, Object value);

  /**
   * Makes slice the current one of the page edge.
   */
  boolean changeEdgeCurrentSlice(int edge, int slice);
}
