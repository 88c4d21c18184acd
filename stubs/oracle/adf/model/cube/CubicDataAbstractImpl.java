// Stand-in for the framework's cubic data control base: the calls through which a cubic binding
// runs a query of the control, reads its cube and changes its layout, sorts, drills and cells.
package oracle.adf.model.cube;

import java.util.Map;

import oracle.adf.model.DataControl;
import oracle.binding.meta.Definition;

public abstract class CubicDataAbstractImpl implements DataControl
{
  /**
   * The name of the data control usage.
   */
  protected String mName;

  /**
   * The state of a query as the binding sees it: its sorts.
   */
  public static class State
  {
    public SortDefinition[] sorts;

    public State(CubicDataAbstractImpl dc)
    {
    }
  }

  /**
   * What executing a query did to the cube's structure.
   */
  public static class ExecutionResult
  {
    /**
     * A changed structure makes the binding read the cube again.
     */
    public enum Code
    {
      STRUCTURE_CHANGED, STRUCTURE_NOT_CHANGED
    }

    private Code m_code;

    public ExecutionResult(Code code)
    {
      m_code = code;
    }

    public Code getCode()
    {
      return m_code;
    }
  }

  /**
   * How a pivot places the source layer: swapped with the target, or moved before or after it.
   */
  public enum PivotType
  {
    PIVOT_SWAP, PIVOT_MOVE_BEFORE, PIVOT_MOVE_AFTER
  }

  /**
   * How a drill shows a member's children.
   */
  public enum DrillType
  {
    DRILL_REPLACE, DRILL_INSERT, DRILL_COLLAPSE, DRILL_BACK
  }

  /**
   * The answer to a cube value property that the binding must not compute either.
   */
  public static class DoNotCalculate
  {
    private static final DoNotCalculate s_instance = new DoNotCalculate();

    public static DoNotCalculate getInstance()
    {
      return s_instance;
    }
  }

  /**
   * Set by the host from the data control usage.
   */
  public void setName(String name)
  {
    mName = name;
  }

  /**
   * The definition of name: the control's structure, whose query accessors lead to cubes.
   */
  public abstract Definition getDefinition(String name, int type);

  public abstract boolean prepare(QueryId id, State state);

  public abstract ExecutionResult execute(QueryId id);

  public abstract boolean pivot(QueryId id, String sourceLayerName, int toEdge, String targetLayerName,
                                PivotType flags);

  /**
   * Adds a sort; null takes every sort off.
   */
  public abstract boolean sort(QueryId id, SortDefinition sd);

  public abstract String[] getValidPivotTargets(QueryId id, String sourceLayerName, PivotType flags);

  public abstract boolean drill(QueryId id, String[] layerNames, String[] members, Object[] memberMetadata,
                                DrillType flags, int edge, int layer, long offset, int drillState);

  public abstract Object getProperty(QueryId id, String property, Object data);

  /**
   * The cells of count[0] columns by count[1] rows from the slices that keyPath names per edge;
   * each cell a map of its properties.
   */
  public abstract Map[][] getValues(QueryId id, long[] position, Map<String, Object>[] keyPath, long[] count);

  public abstract boolean setValue(QueryId id, long[] position, Map<String, Object> keyPath, Object value,
                                   Object type);

  /**
   * Makes the slice that keyPath names the current one of edge.
   */
  public abstract boolean setKeypath(QueryId id, int edge, Map<String, Object> keyPath);
}
