// Stand-in for the framework's QDR slice sort: orders the slices of an edge by the values in the
// slice that its QDR names on the other edge, or, where the QDR's member is null, by the members
// of that layer themselves.
package oracle.dss.util;

public class QDRSliceSortInfo extends CubicSortInfo
{
  private QDRInterface m_qdr;

  public QDRSliceSortInfo(int edge, QDRInterface qdr, int direction, boolean nullsFirst, boolean grouped)
  {
    super(edge, direction, nullsFirst, grouped);
    m_qdr = qdr;
  }

  /**
   * The priority is not used: this stand-in applies sorts in the order given.
   */
  public QDRSliceSortInfo(int edge, QDRInterface qdr, int direction, int priority, boolean nullsFirst,
                          boolean grouped)
  {
    this(edge, qdr, direction, nullsFirst, grouped);
  }

  public String toString()
  {
    return "edge " + getEdge() + " by " + m_qdr + " direction " + getDirection()[0] +
           (isGrouped() ? " grouped" : "");
  }

  public QDRInterface getQDR()
  {
    return m_qdr;
  }
}
