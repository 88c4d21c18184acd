// Stand-in for the framework's cubic data access: a cube whose edges can be sorted and whose
// page edge has a current slice.
package oracle.dss.util.transform;

import oracle.dss.util.DataAccess;
import oracle.dss.util.QDRInterface;

public interface CubicDataAccess extends DataAccess
{
  /**
   * Orders the slices of edge as a QDRSliceSortInfo of the same arguments says.
   */
  void sort(int edge, QDRInterface qdr, int direction, boolean nullsFirst, boolean grouped);

  /**
   * Makes slice the current one of edge; the cells show the current page slice.
   */
  void setCurrentPosition(int edge, int slice);
}
