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
}
