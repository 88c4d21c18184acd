// Stand-in for the framework's sort definition: a sort of one edge of a cubic query, keyed by the
// members that its QDR names.
package oracle.adf.model.cube;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.dss.util.QDRInterface;

public class SortDefinition
{
  /**
   * The direction of a sort.
   */
  public enum SortDirection
  {
    ASCENDING, DESCENDING
  }

  /**
   * The kind of a sort; a QDR sort orders slices by the values of (or members in) the slice
   * its key path names.
   */
  public enum SortType
  {
    QDR
  }

  public int m_edge;
  public Map<String, Object> m_keyPath;
  public SortDirection m_sortDirection;
  public SortType m_sortType;
  public boolean m_nullsFirst;
  public boolean m_grouped;

  /**
   * The key path holds the dimensions and members of qdr, in its order (none for a null qdr).
   */
  public SortDefinition(int edge, QDRInterface qdr, SortDirection direction, SortType type,
                        boolean nullsFirst, boolean grouped)
  {
    m_edge = edge;
    m_keyPath = (qdr == null) ? null : new LinkedHashMap<String, Object>(qdr.getMembers());
    m_sortDirection = direction;
    m_sortType = type;
    m_nullsFirst = nullsFirst;
    m_grouped = grouped;
  }
}
