// Stand-in for the framework's data access adapter: a cube with no edges and no cells, whose
// methods a data access overrides as far as it needs.
package oracle.dss.util;

public class DataAccessAdapter implements DataAccess
{
  public int getEdgeCount()
  {
    return 0;
  }

  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public int getLayerCount(int edge) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return slice;
  }

  public int getMemberExtent(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 1;
  }

  public Object getMemberMetadata(int edge, int layer, int slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public Object getLayerMetadata(int edge, int layer, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public Object getValue(int row, int column, String type) throws SliceOutOfRangeException
  {
    return null;
  }
}
