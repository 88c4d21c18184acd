// Stand-in for the framework's component data model: what a graph or table binding hands to its
// component.
package oracle.adf.view.faces.bi.model;

import oracle.dss.util.DataAccess;

public abstract class DataModel
{
  /**
   * The cube that the component shows.
   */
  public abstract DataAccess getDataAccess();

  /**
   * The object that changes the cube's layout: the model itself, which implements DataDirector,
   * unless a subclass says otherwise.
   */
  public DataDirector getDataDirector()
  {
    return (DataDirector) this;
  }
}
