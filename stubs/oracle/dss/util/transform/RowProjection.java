// Stand-in for the framework's row projection: rows of named columns, the layout of the cube to
// build from them and its data items.
package oracle.dss.util.transform;

public interface RowProjection
{
  /**
   * Layer names per edge; the one name that is no column is the data layer.
   */
  String[][] getLayout();

  String[] getDataItems();

  boolean isDataLayer(String layer);

  int getRowCount();

  Object getValue(int row, String column);

  Object getLabel(int row, String column);

  /**
   * The member of layer that starts at slice row and spans extent slices, or null when the
   * projection leaves members to the cube.
   */
  default MemberInterface createMember(String value, long row, long extent, String label, String layer,
                                       boolean drillable)
  {
    return null;
  }
}
