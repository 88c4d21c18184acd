// Stand-in for the framework's cube sort: sorts the slices of one edge, nulls first or last,
// within their parents when grouped.
package oracle.dss.util;

public abstract class CubicSortInfo extends SortInfo
{
  protected int m_edge;
  protected boolean m_nullsFirst;
  protected boolean m_grouped;

  protected CubicSortInfo(int edge, int direction, boolean nullsFirst, boolean grouped)
  {
    super(direction);
    m_edge = edge;
    m_nullsFirst = nullsFirst;
    m_grouped = grouped;
  }

  public int getEdge()
  {
    return m_edge;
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
