// Stand-in for the framework's result table: the cube of a row projection. Each edge lists its
// slices, nesting the members of its layers in the order they first appear in the rows; a cell
// sums its data item over the rows that match its column, row and page slices.
package oracle.dss.util.transform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Comparator;
import java.util.HashMap;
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
  protected Map<List<Slice>, Object> m_values = new HashMap<List<Slice>, Object>();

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
   * The value set for the cell, else the sum of the cell's data item over the rows of its slices;
   * null when no row matches or all values are null.
   */
  public Object getCellValue(int row, int column)
  {
    if (m_values.containsKey(cellKey(row, column)))
    {
      return m_values.get(cellKey(row, column));
    }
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

  /**
   * The member of the slice as the projection creates it, or null when it creates none.
   */
  public MemberInterface getMemberInterface(int edge, int layer, int slice)
  {
    Object value = getMember(edge, layer, slice);
    Object label = getMemberLabel(edge, layer, slice);
    return m_proj.createMember(Objects.toString(value, null), getMemberStartSlice(edge, layer, slice),
                               getMemberExtent(edge, layer, slice), Objects.toString(label, null),
                               m_layout[edge][layer], !m_proj.isDataLayer(m_layout[edge][layer]));
  }

  /**
   * The slice per edge whose members match every dimension of members that names a layer of the
   * edge (the first slice where it names none), -1 where no slice does.
   */
  public int[] getSlices(Map<String, Object> members)
  {
    int[] result = new int[m_edges.size()];
    for (int e = 0; e < result.length; e++)
    {
      result[e] = -1;
      for (int s = m_edges.get(e).size() - 1; s >= 0; s--)
      {
        boolean match = true;
        for (int l = 0; l < m_layout[e].length; l++)
        {
          String layer = m_layout[e][l];
          match &= !members.containsKey(layer) || Objects.equals(members.get(layer), getMember(e, l, s));
        }
        result[e] = match ? s : result[e];
      }
    }
    return result;
  }

  /**
   * Orders the slices of edge: by their members of the layer for which qdr names a null member,
   * else by their cells in the slice that qdr names on the other edge. Direction 0 is ascending,
   * 1 descending; nulls go first or last. Grouped, slices move only within their parent (the
   * outer layers' members); a member sort always keeps the members of the outer layers together.
   */
  public void sort(int edge, Map<String, Object> qdr, int direction, boolean nullsFirst, boolean grouped)
  {
    List<Slice> slices = m_edges.get(edge);
    String[] layers = m_layout[edge];
    int header = -1;
    for (int l = 0; l < layers.length; l++)
    {
      header = (qdr.containsKey(layers[l]) && qdr.get(layers[l]) == null) ? l : header;
    }
    int other = (header < 0) ? getSlices(qdr)[1 - edge] : -1;
    int parents = (header >= 0) ? header : (grouped ? layers.length - 1 : 0);
    Map<Slice, Object> keys = new HashMap<Slice, Object>();
    Map<List<Object>, Integer> groups = new HashMap<List<Object>, Integer>();
    for (int s = 0; s < slices.size(); s++)
    {
      Slice slice = slices.get(s);
      keys.put(slice, (header >= 0) ? slice.m_members[header] :
                      getCellValue((edge == 0) ? other : s, (edge == 0) ? s : other));
      groups.putIfAbsent(Arrays.asList(slice.m_members).subList(0, parents), s);
    }
    Comparator<Object> order = (a, b) -> compare(a, b, direction, nullsFirst);
    slices.sort(Comparator.comparing((Slice s) -> groups.get(Arrays.asList(s.m_members).subList(0, parents)))
                          .thenComparing(s -> keys.get(s), order));
  }

  private static int compare(Object a, Object b, int direction, boolean nullsFirst)
  {
    if (a == null || b == null)
    {
      return (a == b) ? 0 : ((a == null) == nullsFirst) ? -1 : 1;
    }
    int c = (a instanceof Number && b instanceof Number) ?
            Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) :
            String.valueOf(a).compareTo(String.valueOf(b));
    return (direction == 0) ? c : -c;
  }

  /**
   * Sets the cell's value; it stays with the cell's slices when they are sorted.
   */
  public void setCellValue(int row, int column, Object value)
  {
    m_values.put(cellKey(row, column), value);
  }

  private List<Slice> cellKey(int row, int column)
  {
    List<Slice> key = new ArrayList<Slice>();
    int[] slices = { column, row, m_page };
    for (int e = 0; e < m_edges.size(); e++)
    {
      if (!m_edges.get(e).isEmpty())
      {
        key.add(m_edges.get(e).get(slices[e]));
      }
    }
    return key;
  }
}
