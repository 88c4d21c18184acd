// Stand-in for the framework's row based cube access: answers the DataAccess calls from a
// result table.
package oracle.dss.util.transform;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SliceOutOfRangeException;

public class RowBasedCubicDataAccess implements CubicDataAccess, DataAccessLong
{
  protected ResultTable m_table;

  public RowBasedCubicDataAccess(ResultTable table) throws TransformException
  {
    m_table = table;
  }

  public int getEdgeCount()
  {
    return m_table.getEdgeCount();
  }

  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    checkEdge(edge);
    return m_table.getEdgeExtent(edge);
  }

  public int getLayerCount(int edge) throws EdgeOutOfRangeException
  {
    checkEdge(edge);
    return m_table.getLayerCount(edge);
  }

  /**
   * The number of layers whose members the slice holds.
   */
  public int getSliceMemberCount(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    checkSlice(edge, slice);
    return m_table.getLayerCount(edge);
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    checkMember(edge, layer, slice);
    return m_table.getMemberStartSlice(edge, layer, slice);
  }

  public int getMemberExtent(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    checkMember(edge, layer, slice);
    return m_table.getMemberExtent(edge, layer, slice);
  }

  /**
   * What the projection's member answers, where it creates members. Else value, valueRaw and
   * dataValue: the member; label: its label; drillState: 0 not drillable, 1 collapsed, 2
   * expanded; drillParentLongName: the label of the member's drill parent.
   */
  public Object getMemberMetadata(int edge, int layer, int slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    checkMember(edge, layer, slice);
    MemberInterface member = m_table.getMemberInterface(edge, layer, slice);
    if (member != null)
    {
      try
      {
        return member.getMetadata(type);
      }
      catch (TransformException e)
      {
        throw new IllegalStateException(e);
      }
    }
    switch (type)
    {
      case "value":
      case "valueRaw":
      case "dataValue":
        return m_table.getMember(edge, layer, slice);
      case "label":
        return m_table.getMemberLabel(edge, layer, slice);
      case "drillState":
        return Integer.valueOf(m_table.getDrillState(edge, layer, slice));
      case "drillParentLongName":
        return m_table.getDrillParentLabel(edge, layer, slice);
      default:
        return null;
    }
  }

  /**
   * layerName: the layer's name; dimDisplayName and layerLabel: its label.
   */
  public Object getLayerMetadata(int edge, int layer, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    checkLayer(edge, layer);
    switch (type)
    {
      case "layerName":
        return m_table.getLayerName(edge, layer);
      case "dimDisplayName":
      case "layerLabel":
        return m_table.getLayerLabel(edge, layer);
      default:
        return null;
    }
  }

  /**
   * dataValue: the cell's aggregate; another type: the aggregate of the data item's property of
   * that name.
   */
  public Object getValue(int row, int column, String type) throws SliceOutOfRangeException
  {
    if (column < 0 || column >= m_table.getEdgeExtent(0))
    {
      throw new SliceOutOfRangeException(column, m_table.getEdgeExtent(0));
    }
    int rows = (m_table.getEdgeCount() > 1) ? m_table.getEdgeExtent(1) : 1;
    if (row < 0 || row >= rows)
    {
      throw new SliceOutOfRangeException(row, rows);
    }
    return m_table.getCellValue(row, column, type);
  }

  /**
   * Sets the cell's value, whatever the type; slices out of range throw as in getValue.
   */
  public boolean setValue(Object value, int row, int column, String type) throws SliceOutOfRangeException
  {
    getValue(row, column, type);
    m_table.setCellValue(row, column, value);
    return true;
  }

  public int[] getSlicesFromQDR(QDRInterface qdr, Object hint, Object options)
  {
    return m_table.getSlices(qdr.getMembers());
  }

  public void sort(int edge, QDRInterface qdr, int direction, boolean nullsFirst, boolean grouped)
  {
    m_table.sort(new QDRSliceSortInfo(edge, qdr, direction, nullsFirst, grouped));
  }

  /**
   * Only the page edge 2 has a current slice here.
   */
  public void setCurrentPosition(int edge, int slice)
  {
    if (edge == 2)
    {
      m_table.m_page = slice;
    }
  }

  protected void checkEdge(int edge) throws EdgeOutOfRangeException
  {
    if (edge < 0 || edge >= m_table.getEdgeCount())
    {
      throw new EdgeOutOfRangeException(edge, m_table.getEdgeCount());
    }
  }

  protected void checkLayer(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    checkEdge(edge);
    if (layer < 0 || layer >= m_table.getLayerCount(edge))
    {
      throw new LayerOutOfRangeException(layer, m_table.getLayerCount(edge));
    }
  }

  protected void checkSlice(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    checkEdge(edge);
    if (slice < 0 || slice >= m_table.getEdgeExtent(edge))
    {
      throw new SliceOutOfRangeException(slice, m_table.getEdgeExtent(edge));
    }
  }

  protected void checkMember(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    checkLayer(edge, layer);
    checkSlice(edge, slice);
  }
}
