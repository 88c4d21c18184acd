// Stand-in for the framework's cube access interface. Edge 0 holds the columns, edge 1 the rows,
// edge 2 the pages; each edge is a list of slices, each slice one member per layer.
package oracle.dss.util;

public interface DataAccess
{
  int getEdgeCount();

  int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

  int getLayerCount(int edge) throws EdgeOutOfRangeException;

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

  /**
   * The position of the member covering slice among the members of layer under the same member
   * of the layer above.
   */
  default int getMemberHPos(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int pos = 0;
    int end = getMemberStartSlice(edge, layer, slice);
    for (int s = (layer == 0) ? 0 : getMemberStartSlice(edge, layer - 1, slice); s < end;
         s = getMemberStartSlice(edge, layer, s) + getMemberExtent(edge, layer, s))
    {
      pos++;
    }
    return pos;
  }

  /**
   * Sets the cell property type at row slice row and column slice column; false when the cube
   * takes no values.
   */
  default boolean setValue(Object value, int row, int column, String type) throws SliceOutOfRangeException
  {
    return false;
  }

  /**
   * The slice per edge whose members match every dimension of qdr on that edge (an edge that qdr
   * does not name matches its first slice), -1 where none does; null when the cube cannot tell.
   * The last two arguments are not used by this stand-in.
   */
  default int[] getSlicesFromQDR(QDRInterface qdr, Object hint, Object options)
  {
    return null;
  }

  /**
   * The QDR of a slice: each layer of the edge named by its layerName with the slice's value.
   */
  default QDR getSliceQDR(int edge, int slice, int type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    QDR qdr = new QDR();
    for (int l = 0; l < getLayerCount(edge); l++)
    {
      qdr.addDimMemberPair((String) getLayerMetadata(edge, l, "layerName"),
                           new QDRMember(type, getMemberMetadata(edge, l, slice, "value")));
    }
    return qdr;
  }
}
