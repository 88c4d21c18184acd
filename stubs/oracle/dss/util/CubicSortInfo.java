// Stand-in for the framework's cubic sort information: a sort of the slices of one edge.
package oracle.dss.util;

public class CubicSortInfo extends SortInfo
{
  private int m_edge;
  private int m_direction;
  private boolean m_nullsFirst;
  private boolean m_grouped;

  /**
   * direction 0 sorts ascending, 1 descending; grouped sorts within the parents.
   */
  public CubicSortInfo(int edge, int direction, boolean nullsFirst, boolean grouped)
  {
    m_edge = edge;
    m_direction = direction;
    m_nullsFirst = nullsFirst;
    m_grouped = grouped;
  }

  public int getEdge()
  {
    return m_edge;
  }

  /**
   * The direction of each sort key; this stand-in sorts on one.
   */
  public int[] getDirection()
  {
    return new int[] { m_direction };
  }

  public boolean isNullsFirst()
  {
    return m_nullsFirst;
  }

  public boolean isGrouped()
  {
    return m_grouped;
  }
}
