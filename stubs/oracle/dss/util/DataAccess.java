// Stand-in for the framework's cube access interface. Edge 0 holds the columns, edge 1 the rows,
// edge 2 the pages; each edge is a list of slices, each slice one member per layer.
package oracle.dss.util;

public interface DataAccess
{
  int getEdgeCount();

  int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

  int getLayerCount(int edge) throws EdgeOutOfRangeException;

  /**
   * The number of layers whose members the slice holds.
   */
  int getSliceMemberCount(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException;

  /**
   * The first slice of the member that covers slice in layer.
   */
  int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * The number of slices that the member covering slice in layer spans.
   */
  int getMemberExtent(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  Object getMemberMetadata(int edge, int layer, int slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  Object getLayerMetadata(int edge, int layer, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException;

  /**
   * The cell property type at row slice row (edge 1) and column slice column (edge 0).
   */
  Object getValue(int row, int column, String type) throws SliceOutOfRangeException;
}
