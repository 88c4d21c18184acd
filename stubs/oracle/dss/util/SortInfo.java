// Stand-in for the framework's sort description: the direction of a sort (0 ascending, 1
// descending).
package oracle.dss.util;

public abstract class SortInfo
{
  protected int[] m_direction;

  protected SortInfo(int direction)
  {
    m_direction = new int[] { direction };
  }

  public int[] getDirection()
  {
    return m_direction;
  }
}
