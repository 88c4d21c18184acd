// Stand-in for the framework's resource index: a gantt tree model whose rows are resources.
package oracle.adf.view.faces.bi.model;

public interface ResourceIndex
{
  /**
   * The resource of the current row.
   */
  BaseResource getResource();
}
