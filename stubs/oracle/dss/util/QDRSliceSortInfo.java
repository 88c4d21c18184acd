// Stand-in for the framework's QDR slice sort: orders the slices of an edge by the values in the
// slice that its QDR names on the other edges, or, where the QDR names a layer of the edge with a
// null member, by that layer's members.
package oracle.dss.util;

public class QDRSliceSortInfo extends CubicSortInfo
{
  protected QDRInterface m_qdr;

  public QDRSliceSortInfo(int edge, QDRInterface qdr, int direction, boolean nullsFirst, boolean grouped)
  {
    super(edge, direction, nullsFirst, grouped);
    m_qdr = qdr;
  }

  public QDRInterface getQDR()
  {
    return m_qdr;
  }

}
