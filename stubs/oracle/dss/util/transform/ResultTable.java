// Stand-in for the framework's result table: the cube of a row projection. Each edge lists its
// slices, nesting the members of its layers in the order they first appear in the rows, with a
// layer's total member before or after them; a cell aggregates its data item over the rows that
// match its column, row and page slices.
package oracle.dss.util.transform;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;

public class ResultTable
{
  protected RowProjection m_proj;
  protected String[][] m_layout;
  protected List<List<Slice>> m_edges = new ArrayList<List<Slice>>();
  protected int m_page = 0;

  /**
   * One slice of an edge: a member per layer, the total of each layer whose member is its total
   * (else null), the rows that match them, the data item that the edge's data layer gives (or
   * null) and the row that the slice stands for when rows are not aggregated (else -1).
   */
  protected static class Slice
  {
    Object[] m_members;
    TotalDefinition[] m_totals;
    BitSet m_rows;
    String m_item;
    int m_group;

    Slice(Object[] members, TotalDefinition[] totals, BitSet rows, String item, int group)
    {
      m_members = members;
      m_totals = totals;
      m_rows = rows;
      m_item = item;
      m_group = group;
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
      Object[] members = new Object[m_layout[e].length];
      TotalDefinition[] totals = new TotalDefinition[members.length];
      for (int r = all.nextSetBit(0); r >= 0 && e == 1 && !proj.isAggregate(); r = all.nextSetBit(r + 1))
      {
        BitSet row = new BitSet();
        row.set(r);
        expand(m_layout[e], 0, members, totals, row, null, r, slices);
      }
      if (e != 1 || proj.isAggregate())
      {
        expand(m_layout[e], 0, members, totals, all, null, -1, slices);
      }
      m_edges.add(slices);
    }
  }

  private void expand(String[] layers, int layer, Object[] members, TotalDefinition[] totals,
                      BitSet rows, String item, int group, List<Slice> out)
  {
    if (layer == layers.length)
    {
      out.add(new Slice(members.clone(), totals.clone(), rows, item, group));
      return;
    }
    if (m_proj.isDataLayer(layers[layer]))
    {
      for (String dataItem : m_proj.getDataItems())
      {
        members[layer] = dataItem;
        expand(layers, layer + 1, members, totals, rows, dataItem, group, out);
      }
      return;
    }
    Map<Object, BitSet> groups = new LinkedHashMap<Object, BitSet>();
    for (int r = rows.nextSetBit(0); r >= 0; r = rows.nextSetBit(r + 1))
    {
      groups.computeIfAbsent(m_proj.getValue(r, layers[layer]), k -> new BitSet()).set(r);
    }
    TotalDefinition total = m_proj.getTotal(layers[layer]);
    if (total != null && total.getLocation() == AggLocation.BEFORE)
    {
      expandTotal(layers, layer, members, totals, rows, item, group, out, total);
    }
    for (Map.Entry<Object, BitSet> entry : groups.entrySet())
    {
      members[layer] = entry.getKey();
      expand(layers, layer + 1, members, totals, entry.getValue(), item, group, out);
    }
    if (total != null && total.getLocation() != AggLocation.BEFORE)
    {
      expandTotal(layers, layer, members, totals, rows, item, group, out, total);
    }
  }

  private void expandTotal(String[] layers, int layer, Object[] members, TotalDefinition[] totals,
                           BitSet rows, String item, int group, List<Slice> out, TotalDefinition total)
  {
    members[layer] = total.getLabel();
    totals[layer] = total;
    expand(layers, layer + 1, members, totals, rows, item, group, out);
    totals[layer] = null;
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
    if (m_proj.isDataLayer(m_layout[edge][layer]) || s.m_totals[layer] != null)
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
    if (a.m_group != b.m_group)
    {
      return false;
    }
    for (int l = 0; l <= layer; l++)
    {
      if (!Objects.equals(a.m_members[l], b.m_members[l]) || a.m_totals[l] != b.m_totals[l])
      {
        return false;
      }
    }
    return true;
  }

  /**
   * The cell property type ("dataValue": the data item, else the item's property of that name)
   * aggregated over the rows of the cell's slices, with the aggregation of a total among them,
   * else the column's own.
   */
  public Object getCellValue(int row, int column, String type)
  {
    BitSet rows = new BitSet();
    rows.set(0, m_proj.getRowCount());
    String item = null;
    AggType aggType = null;
    int[] slices = { column, row, m_page };
    for (int e = 0; e < m_edges.size(); e++)
    {
      if (!m_edges.get(e).isEmpty())
      {
        Slice s = m_edges.get(e).get(slices[e]);
        rows.and(s.m_rows);
        item = (s.m_item != null) ? s.m_item : item;
        for (TotalDefinition total : s.m_totals)
        {
          aggType = (total != null && total.getAggType() != null) ? total.getAggType() : aggType;
        }
      }
    }
    if (item == null)
    {
      item = m_proj.getDataItems()[0];
    }
    String col = "dataValue".equals(type) ? item : item + '.' + type;
    List<Object> values = new ArrayList<Object>();
    for (int r = rows.nextSetBit(0); r >= 0; r = rows.nextSetBit(r + 1))
    {
      values.add(m_proj.getValue(r, col));
    }
    return ((aggType != null) ? aggType : m_proj.getAggType(col)).aggregate(values);
  }
}
