// Stand-in for the framework's result table: the cube of a row projection. Each edge lists its
// slices, nesting the members of its layers in the order they first appear in the rows; a cell
// sums its data item over the rows that match its column, row and page slices.
package oracle.dss.util.transform;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ResultTable
{
  protected RowProjection m_proj;
  protected String[][] m_layout;
  protected List<List<Slice>> m_edges = new ArrayList<List<Slice>>();
  protected int m_page = 0;

  /**
   * One slice of an edge: a member per layer, the rows that match them and the data item that
   * the edge's data layer gives (or null).
   */
  protected static class Slice
  {
    Object[] m_members;
    BitSet m_rows;
    String m_item;

    Slice(Object[] members, BitSet rows, String item)
    {
      m_members = members;
      m_rows = rows;
      m_item = item;
    }
  }

  public ResultTable(RowProjection proj) throws TransformException
  {
    m_proj = proj;
    m_layout = proj.getLayout();
    if (m_layout == null)
    {
      throw new TransformException("no layout");
    }
    BitSet all = new BitSet();
    all.set(0, proj.getRowCount());
    for (int e = 0; e < m_layout.length; e++)
    {
      List<Slice> slices = new ArrayList<Slice>();
      expand(m_layout[e], 0, new Object[m_layout[e].length], all, null, slices);
      m_edges.add(slices);
    }
  }

  private void expand(String[] layers, int layer, Object[] members, BitSet rows, String item,
                      List<Slice> out)
  {
    if (layer == layers.length)
    {
      out.add(new Slice(members.clone(), rows, item));
      return;
    }
    if (m_proj.isDataLayer(layers[layer]))
    {
      for (String dataItem : m_proj.getDataItems())
      {
        members[layer] = dataItem;
        expand(layers, layer + 1, members, rows, dataItem, out);
      }
      return;
    }
    Map<Object, BitSet> groups = new LinkedHashMap<Object, BitSet>();
    for (int r = rows.nextSetBit(0); r >= 0; r = rows.nextSetBit(r + 1))
    {
      groups.computeIfAbsent(m_proj.getValue(r, layers[layer]), k -> new BitSet()).set(r);
    }
    for (Map.Entry<Object, BitSet> group : groups.entrySet())
    {
      members[layer] = group.getKey();
      expand(layers, layer + 1, members, group.getValue(), item, out);
    }
  }

  public int getEdgeCount()
  {
    return m_edges.size();
  }

  public int getLayerCount(int edge)
  {
    return m_layout[edge].length;
  }

  public int getEdgeExtent(int edge)
  {
    return m_edges.get(edge).size();
  }

  public String getLayerName(int edge, int layer)
  {
    return m_layout[edge][layer];
  }

  public Object getMember(int edge, int layer, int slice)
  {
    return m_edges.get(edge).get(slice).m_members[layer];
  }

  /**
   * The member's label: the data item for the data layer, else the label column's value in the
   * member's first row.
   */
  public Object getMemberLabel(int edge, int layer, int slice)
  {
    Slice s = m_edges.get(edge).get(slice);
    if (m_proj.isDataLayer(m_layout[edge][layer]))
    {
      return s.m_members[layer];
    }
    return m_proj.getLabel(s.m_rows.nextSetBit(0), m_layout[edge][layer]);
  }

  /**
   * The first slice of the run of slices that share the members of layers 0..layer.
   */
  public int getMemberStartSlice(int edge, int layer, int slice)
  {
    List<Slice> slices = m_edges.get(edge);
    int start = slice;
    while (start > 0 && samePrefix(slices.get(start - 1), slices.get(slice), layer))
    {
      start--;
    }
    return start;
  }

  public int getMemberExtent(int edge, int layer, int slice)
  {
    List<Slice> slices = m_edges.get(edge);
    int end = slice;
    while (end + 1 < slices.size() && samePrefix(slices.get(end + 1), slices.get(slice), layer))
    {
      end++;
    }
    return end - getMemberStartSlice(edge, layer, slice) + 1;
  }

  private static boolean samePrefix(Slice a, Slice b, int layer)
  {
    for (int l = 0; l <= layer; l++)
    {
      if (!Objects.equals(a.m_members[l], b.m_members[l]))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * The sum of the cell's data item over the rows of its slices; null when no row matches or all
   * values are null.
   */
  public Object getCellValue(int row, int column)
  {
    BitSet rows = new BitSet();
    rows.set(0, m_proj.getRowCount());
    String item = null;
    int[] slices = { column, row, m_page };
    for (int e = 0; e < m_edges.size(); e++)
    {
      if (!m_edges.get(e).isEmpty())
      {
        Slice s = m_edges.get(e).get(slices[e]);
        rows.and(s.m_rows);
        item = (s.m_item != null) ? s.m_item : item;
      }
    }
    if (item == null)
    {
      item = m_proj.getDataItems()[0];
    }
    return sum(rows, item);
  }

  private Object sum(BitSet rows, String item)
  {
    Object result = null;
    for (int r = rows.nextSetBit(0); r >= 0; r = rows.nextSetBit(r + 1))
    {
      Object value = m_proj.getValue(r, item);
      if (value == null)
      {
        continue;
      }
      if (result == null)
      {
        result = value;
      }
      else if (isIntegral(result) && isIntegral(value))
      {
        result = ((Number) result).longValue() + ((Number) value).longValue();
      }
      else
      {
        result = ((Number) result).doubleValue() + ((Number) value).doubleValue();
      }
    }
    return result;
  }

  private static boolean isIntegral(Object value)
  {
    return value instanceof Integer || value instanceof Long || value instanceof Short ||
           value instanceof Byte;
  }
}
