// Stand-in for the framework's tree projection: outline rows, where a null member marks the row
// that aggregates its parent member.
package oracle.dss.util.transform;

public class TreeProjImpl extends BaseProjectionImpl
{
  public TreeProjImpl(Object[][] data, String[] columns, String[][] layout, String[] dataItems)
  {
    super(layout, dataItems, data, columns, null, true);
  }
}
