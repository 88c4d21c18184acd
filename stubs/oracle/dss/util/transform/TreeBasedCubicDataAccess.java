// Stand-in for the framework's tree based cube access: the cube of outline rows. Each row holds
// its own cell values; a slice whose member is null is its parent member's aggregate and shows
// the parent's label.
package oracle.dss.util.transform;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class TreeBasedCubicDataAccess extends RowBasedCubicDataAccess
{
  public TreeBasedCubicDataAccess(TreeProjImpl proj) throws TransformException
  {
    super(new ResultTable(proj));
  }

  /**
   * The label of a null member below the outer layer is its parent's label.
   */
  public Object getMemberMetadata(int edge, int layer, int slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    if ("label".equals(type) && layer > 0 && m_table.getMember(edge, layer, slice) == null)
    {
      return getMemberMetadata(edge, layer - 1, slice, type);
    }
    return super.getMemberMetadata(edge, layer, slice, type);
  }
}
