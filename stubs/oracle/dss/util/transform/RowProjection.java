// Stand-in for the framework's row projection: rows of named columns, the layout of the cube to
// build from them, its data items, and what the cube makes of them (totals, aggregation, drill
// hierarchies, sorts).
package oracle.dss.util.transform;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.dss.util.QDRSliceSortInfo;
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

  /**
   * The label of a layer or data item.
   */
  default String getDisplayLabel(String name)
  {
    return name;
  }

  /**
   * The drill hierarchy (levels from the top) that layer is a level of, or null.
   */
  default List<String> getHierarchy(String layer)
  {
    return null;
  }

  /**
   * Whether the member at path (members of the hierarchy's levels from the top) shows its
   * children, where the edge's other outer layers hold the members of context.
   */
  boolean isExpanded(Map<String, Object> context, List<Object> path);

  /**
   * The current member of each page layer, or null for the first page slice.
   */
  default Map<String, Object> getPageMembers()
  {
    return null;
  }

  /**
   * The member path that a replace drill shows the children of; empty for the top.
   */
  List<Object> getDrillTop(List<String> hierarchy);

  /**
   * How many levels of the hierarchy, from the replace drill's top, show: one more than the
   * deepest expanded member needs.
   */
  int getDrillDepth(List<String> hierarchy);

  default List<QDRSliceSortInfo> getSorts()
  {
    return Collections.emptyList();
  }

  /**
   * Answers a data cell from its members (layer to member, the data layer to the item) instead of
   * the rows, or null.
   */
  default Function<Map<String, Object>, Object> getAggregator()
  {
    return null;
  }

  /**
   * The member of layer that starts at slice row and spans extent slices, or null when the
   * projection leaves members to the cube.
   */
  MemberInterface createMember(String value, long row, long extent, String label, String layer,
                               boolean drillable);
}
