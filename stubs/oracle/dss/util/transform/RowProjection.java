// Stand-in for the framework's row projection: rows of named columns, the layout of the cube to
// build from them and its data items.
package oracle.dss.util.transform;

import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.dss.util.transform.total.AggType;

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
   * False when each row is a slice of its own on edge 1, even where rows share members.
   */
  boolean isAggregate();

  /**
   * The total member of layer, or null.
   */
  TotalDefinition getTotal(String layer);

  /**
   * How the cells of column (a data item, or "item.property") combine their rows.
   */
  AggType getAggType(String column);
}
