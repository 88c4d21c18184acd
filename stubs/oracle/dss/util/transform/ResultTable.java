// Stand-in for the framework's result table: the cube of a row projection. Each edge lists its
// slices, nesting the members of its layers in the order they first appear in the rows, with a
// layer's total member before or after them. A level of a drill hierarchy shows each member
// collapsed (deeper levels null) and, where expanded, its children right after it; a replace
// drill shows only the rows under its member, without the levels above. Sorts then reorder the
// slices. A cell aggregates its data item over the rows that match its column, row and page
// slices.
package oracle.dss.util.transform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;

public class ResultTable
{
  protected RowProjection m_proj;
  protected String[][] m_layout;
  protected List<List<Slice>> m_edges = new ArrayList<List<Slice>>();
  protected BitSet m_all = new BitSet();
  protected Map<String, Object> m_fixed = new LinkedHashMap<String, Object>();
  protected int m_page = 0;
  private List<BitSet> m_parts;
  private boolean[] m_fillers;
  protected Map<List<Slice>, Object> m_values = new HashMap<List<Slice>, Object>();

  /**
   * One slice of an edge: a member per layer, the total of each layer whose member is its total
   * (else null), the rows that match them, the data item that the edge's data layer gives (or
   * null), the row that the slice stands for when rows are not aggregated (else -1) and, for a
   * total with an aggregation type, the rows of each member that it aggregates.
   */
  protected static class Slice
  {
    Object[] m_members;
    TotalDefinition[] m_totals;
    BitSet m_rows;
    String m_item;
    int m_group;
    List<BitSet> m_parts;
    boolean[] m_fillers;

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
    String[][] layout = proj.getLayout();
    if (layout == null)
    {
      throw new TransformException("no layout");
    }
    m_all.set(0, proj.getRowCount());
    m_layout = new String[layout.length][];
    for (int e = 0; e < layout.length; e++)
    {
      List<String> visible = new ArrayList<String>();
      for (String layer : layout[e])
      {
        List<String> levels = proj.getHierarchy(layer);
        List<Object> top = (levels == null) ? null : proj.getDrillTop(levels);
        int level = (levels == null) ? 0 : levels.indexOf(layer);
        if (top == null || (level >= top.size() && level < top.size() + proj.getDrillDepth(levels)))
        {
          visible.add(layer);
        }
        else if (level < top.size())
        {
          m_all.and(rows(layer, top.get(level)));
          m_fixed.put(layer, top.get(level));
        }
      }
      m_layout[e] = visible.toArray(new String[0]);
    }
    for (int e = 0; e < m_layout.length; e++)
    {
      List<Slice> slices = new ArrayList<Slice>();
      Object[] members = new Object[m_layout[e].length];
      TotalDefinition[] totals = new TotalDefinition[members.length];
      m_fillers = new boolean[members.length];
      for (int r = m_all.nextSetBit(0); r >= 0 && e == 1 && !proj.isAggregate(); r = m_all.nextSetBit(r + 1))
      {
        BitSet row = new BitSet();
        row.set(r);
        expand(e, 0, members, totals, row, null, r, slices);
      }
      if (e != 1 || proj.isAggregate())
      {
        expand(e, 0, members, totals, m_all, null, -1, slices);
      }
      m_edges.add(slices);
    }
    for (QDRSliceSortInfo sort : proj.getSorts())
    {
      if (sort.getEdge() < m_edges.size())
      {
        sort(sort);
      }
    }
  }

  private BitSet rows(String column, Object value)
  {
    BitSet rows = new BitSet();
    for (int r = 0; r < m_proj.getRowCount(); r++)
    {
      rows.set(r, Objects.equals(m_proj.getValue(r, column), value));
    }
    return rows;
  }

  private void expand(int edge, int layer, Object[] members, TotalDefinition[] totals, BitSet rows,
                      String item, int group, List<Slice> out)
  {
    String[] layers = m_layout[edge];
    if (layer == layers.length)
    {
      out.add(new Slice(members.clone(), totals.clone(), rows, item, group));
      out.get(out.size() - 1).m_parts = m_parts;
      out.get(out.size() - 1).m_fillers = m_fillers.clone();
      return;
    }
    if (m_proj.isDataLayer(layers[layer]))
    {
      for (String dataItem : m_proj.getDataItems())
      {
        members[layer] = dataItem;
        expand(edge, layer + 1, members, totals, rows, dataItem, group, out);
      }
      return;
    }
    Map<Object, BitSet> groups = new LinkedHashMap<Object, BitSet>();
    for (int r = rows.nextSetBit(0); r >= 0; r = rows.nextSetBit(r + 1))
    {
      Object member = m_proj.getValue(r, layers[layer]);
      if (!groups.containsKey(member))
      {
        groups.put(member, new BitSet());
      }
      groups.get(member).set(r);
    }
    TotalDefinition total = m_proj.getTotal(layers[layer]);
    if (total != null && total.getLocation() == AggLocation.BEFORE)
    {
      expandTotal(edge, layer, members, totals, rows, item, group, out, total, groups);
    }
    List<String> levels = m_proj.getHierarchy(layers[layer]);
    int below = layer + 1;
    while (levels != null && below < layers.length && levels.contains(layers[below]))
    {
      below++;
    }
    for (Map.Entry<Object, BitSet> entry : groups.entrySet())
    {
      members[layer] = entry.getKey();
      if (below > layer + 1)
      {
        for (int l = layer + 1; l < below; l++)
        {
          members[l] = null;
          m_fillers[l] = true;
        }
        expand(edge, below, members, totals, entry.getValue(), item, group, out);
        Arrays.fill(m_fillers, layer + 1, below, false);
        if (!m_proj.isExpanded(context(edge, layer, members), path(layers[layer], entry.getValue())))
        {
          continue;
        }
      }
      expand(edge, layer + 1, members, totals, entry.getValue(), item, group, out);
    }
    if (total != null && total.getLocation() != AggLocation.BEFORE)
    {
      expandTotal(edge, layer, members, totals, rows, item, group, out, total, groups);
    }
  }

  private void expandTotal(int edge, int layer, Object[] members, TotalDefinition[] totals,
                           BitSet rows, String item, int group, List<Slice> out, TotalDefinition total,
                           Map<Object, BitSet> groups)
  {
    members[layer] = total.getLabel();
    totals[layer] = total;
    m_parts = (total.getAggType() == null) ? null : new ArrayList<BitSet>(groups.values());
    expand(edge, layer + 1, members, totals, rows, item, group, out);
    m_parts = null;
    totals[layer] = null;
  }

  /**
   * The members of the layer's hierarchy from its top level down to the layer, as the first of
   * rows holds them, on whichever edge the levels above lie.
   */
  private List<Object> path(String layer, BitSet rows)
  {
    List<String> levels = m_proj.getHierarchy(layer);
    List<Object> path = new ArrayList<Object>();
    for (String level : levels.subList(0, levels.indexOf(layer) + 1))
    {
      path.add(m_proj.getValue(rows.nextSetBit(0), level));
    }
    return path;
  }

  /**
   * The members of the layers before layer on its edge that are no levels of its hierarchy.
   */
  private Map<String, Object> context(int edge, int layer, Object[] members)
  {
    List<String> levels = m_proj.getHierarchy(m_layout[edge][layer]);
    Map<String, Object> context = new LinkedHashMap<String, Object>();
    for (int l = 0; l < layer; l++)
    {
      if (!levels.contains(m_layout[edge][l]))
      {
        context.put(m_layout[edge][l], members[l]);
      }
    }
    return context;
  }

  /**
   * The hierarchy of the layer, the member's path in it and the members of the edge's other
   * outer layers; null where the layer is no level of a hierarchy.
   */
  public Object[] getDrillTarget(int edge, int layer, int slice)
  {
    Slice s = m_edges.get(edge).get(slice);
    List<String> levels = m_proj.getHierarchy(m_layout[edge][layer]);
    if (levels == null || s.m_fillers[layer])
    {
      return null;
    }
    return new Object[] { levels, path(m_layout[edge][layer], s.m_rows), context(edge, layer, s.m_members) };
  }

  /**
   * The layer with the hidden levels of its hierarchy below it that follow it on the edge.
   */
  public List<String> getLayerGroup(int edge, int layer)
  {
    List<String> stored = Arrays.asList(m_proj.getLayout()[edge]);
    List<String> levels = m_proj.getHierarchy(m_layout[edge][layer]);
    List<String> group = new ArrayList<String>();
    group.add(m_layout[edge][layer]);
    for (int at = stored.indexOf(group.get(0)) + 1; levels != null && at < stored.size() &&
         levels.indexOf(stored.get(at)) > levels.indexOf(group.get(0)) &&
         !Arrays.asList(m_layout[edge]).contains(stored.get(at)); at++)
    {
      group.add(stored.get(at));
    }
    return group;
  }

  /**
   * Reorders the slices of the sort's edge: by the members of the layer that its QDR names with a
   * null member, else by the values of the slices' cells in the slice that the QDR names, the
   * innermost member runs within their parents when grouped.
   */
  protected void sort(QDRSliceSortInfo sort)
  {
    int edge = sort.getEdge();
    Map<String, Object> qdr = sort.getQDR().getMembers();
    String[] layers = m_layout[edge];
    for (int l = 0; l < layers.length; l++)
    {
      if (qdr.containsKey(layers[l]) && qdr.get(layers[l]) == null)
      {
        reorder(edge, l, sort, l, null, null);
        return;
      }
    }
    BitSet matching = (BitSet) m_all.clone();
    String item = null;
    for (Map.Entry<String, Object> dim : qdr.entrySet())
    {
      if (m_proj.isDataLayer(dim.getKey()))
      {
        item = (String) dim.getValue();
      }
      else if (!Arrays.asList(layers).contains(dim.getKey()) && (m_proj.getTotal(dim.getKey()) == null ||
               !m_proj.getTotal(dim.getKey()).getLabel().equals(dim.getValue())))
      {
        matching.and(rows(dim.getKey(), dim.getValue()));
      }
    }
    int layer = layers.length - 1;
    while (layer >= 0 && m_proj.isDataLayer(layers[layer]))
    {
      layer--;
    }
    reorder(edge, sort.isGrouped() ? layer : -1, sort, -1, matching, item);
  }

  /**
   * What a sort orders a run of slices by: the member of keyLayer where it is not -1, else the
   * aggregate of item (or the run's own item) over the run's rows that are among matching.
   */
  private Object sortKey(List<Slice> run, int keyLayer, BitSet matching, String item)
  {
    if (keyLayer >= 0)
    {
      return run.get(0).m_members[keyLayer];
    }
    BitSet rows = new BitSet();
    for (Slice s : run)
    {
      rows.or(s.m_rows);
    }
    rows.and(matching);
    String cellItem = (item != null) ? item : (run.get(0).m_item != null) ? run.get(0).m_item :
                      m_proj.getDataItems()[0];
    return aggregate(rows, cellItem, null);
  }

  /**
   * Stable-sorts the member runs of layer within the runs of the layer above by their sortKey, in
   * the sort's direction; total runs keep their places. Layer -1 sorts the single slices of the
   * whole edge.
   */
  private void reorder(int edge, int layer, QDRSliceSortInfo sort, int keyLayer, BitSet matching, String item)
  {
    List<Slice> slices = m_edges.get(edge);
    List<Slice> sorted = new ArrayList<Slice>();
    for (List<Slice> parent : runs(slices, layer - 1))
    {
      List<List<Slice>> children = runs(parent, (layer < 0) ? Integer.MAX_VALUE : layer);
      List<List<Slice>> movable = new ArrayList<List<Slice>>();
      for (List<Slice> child : children)
      {
        if (layer < 0 || child.get(0).m_totals[layer] == null)
        {
          movable.add(child);
        }
      }
      List<List<Slice>> moved = new ArrayList<List<Slice>>();
      List<Object> keys = new ArrayList<Object>();
      for (List<Slice> child : movable)
      {
        Object key = sortKey(child, keyLayer, matching, item);
        int at = keys.size();
        while (at > 0 && compare(keys.get(at - 1), key, sort.isNullsFirst(), sort.getDirection()[0] == 1) > 0)
        {
          at--;
        }
        keys.add(at, key);
        moved.add(at, child);
      }
      for (List<Slice> child : children)
      {
        sorted.addAll(movable.contains(child) ? moved.get(movable.indexOf(child)) : child);
      }
    }
    slices.clear();
    slices.addAll(sorted);
  }

  /**
   * The runs of slices that share the members of layers 0..layer; below 0, one run of all; at
   * Integer.MAX_VALUE, which reorder asks for to sort the single slices of the edge, one run per
   * slice.
   */
  private static List<List<Slice>> runs(List<Slice> slices, int layer)
  {
    List<List<Slice>> runs = new ArrayList<List<Slice>>();
    if (layer < 0)
    {
      runs.add(new ArrayList<Slice>(slices));
      return runs;
    }
    for (Slice s : slices)
    {
      if (runs.isEmpty() || layer == Integer.MAX_VALUE ||
          !samePrefix(runs.get(runs.size() - 1).get(0), s, Math.min(layer, s.m_members.length - 1)))
      {
        runs.add(new ArrayList<Slice>());
      }
      runs.get(runs.size() - 1).add(s);
    }
    return runs;
  }

  /**
   * Orders a and b, descending where asked; nulls go first or last in either direction.
   */
  @SuppressWarnings("unchecked")
  private static int compare(Object a, Object b, boolean nullsFirst, boolean descending)
  {
    if (a == null || b == null)
    {
      return (a == b) ? 0 : ((a == null) == nullsFirst) ? -1 : 1;
    }
    int order = (a instanceof Number && b instanceof Number) ?
                Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) :
                ((Comparable<Object>) a).compareTo(b);
    return descending ? -order : order;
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

  public String getLayerLabel(int edge, int layer)
  {
    return m_proj.getDisplayLabel(m_layout[edge][layer]);
  }

  public Object getMember(int edge, int layer, int slice)
  {
    return m_edges.get(edge).get(slice).m_members[layer];
  }

  /**
   * The member's label: the data item's label for the data layer, the total's label, else the
   * label column's value in the member's first row (null for a level below a collapsed member).
   */
  public Object getMemberLabel(int edge, int layer, int slice)
  {
    Slice s = m_edges.get(edge).get(slice);
    if (m_proj.isDataLayer(m_layout[edge][layer]))
    {
      return m_proj.getDisplayLabel((String) s.m_members[layer]);
    }
    if (s.m_totals[layer] != null || s.m_fillers[layer] || s.m_rows.isEmpty())
    {
      return s.m_members[layer];
    }
    return m_proj.getLabel(s.m_rows.nextSetBit(0), m_layout[edge][layer]);
  }

  /**
   * 1 for a collapsed and 2 for an expanded member of a hierarchy level whose level below comes
   * next on the edge, shown or hidden; else 0.
   */
  public int getDrillState(int edge, int layer, int slice)
  {
    Slice s = m_edges.get(edge).get(slice);
    String name = m_layout[edge][layer];
    List<String> levels = m_proj.getHierarchy(name);
    List<String> stored = Arrays.asList(m_proj.getLayout()[edge]);
    int below = stored.indexOf(name) + 1;
    if (levels == null || s.m_fillers[layer] || s.m_totals[layer] != null || below == stored.size() ||
        levels.indexOf(stored.get(below)) != levels.indexOf(name) + 1)
    {
      return 0;
    }
    return m_proj.isExpanded(context(edge, layer, s.m_members), path(name, s.m_rows)) ? 2 : 1;
  }

  /**
   * The label of the member of the level above in the member's hierarchy, or null.
   */
  public Object getDrillParentLabel(int edge, int layer, int slice)
  {
    Slice s = m_edges.get(edge).get(slice);
    List<String> levels = m_proj.getHierarchy(m_layout[edge][layer]);
    int level = (levels == null) ? 0 : levels.indexOf(m_layout[edge][layer]);
    if (level == 0 || s.m_fillers[layer] || s.m_rows.isEmpty())
    {
      return null;
    }
    return m_proj.getLabel(s.m_rows.nextSetBit(0), levels.get(level - 1));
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
   * The value set for the cell, else the cell property type: dataAggregates (the matching rows
   * as maps of the layers' and data items' values), dataKeyPath (each layer's member),
   * dataRowKey (the first matching row's key), dataValue (the data item) or the item's property
   * of that name, aggregated over the matching rows with the aggregation of a total among the
   * cell's slices, else the column's own.
   */
  public Object getCellValue(int row, int column, String type)
  {
    if (m_values.containsKey(cellKey(row, column)))
    {
      return m_values.get(cellKey(row, column));
    }
    BitSet rows = (BitSet) m_all.clone();
    String item = null;
    AggType aggType = null;
    List<BitSet> parts = null;
    Map<String, Object> keyPath = new LinkedHashMap<String, Object>();
    int[] slices = { column, row, m_page };
    Map<String, Object> page = m_proj.getPageMembers();
    for (int e = 0; e < m_edges.size(); e++)
    {
      if (e == 2 && page != null)
      {
        Slice current = m_edges.get(2).get(Math.max(0, getSlices(page)[2]));
        for (int l = 0; l < m_layout[2].length; l++)
        {
          String layer = m_layout[2][l];
          keyPath.put(layer, page.containsKey(layer) ? page.get(layer) : current.m_members[l]);
          item = m_proj.isDataLayer(layer) ? (String) keyPath.get(layer) : item;
          boolean collapsed = current.m_fillers[l] && keyPath.get(layer) == null;
          rows.and((m_proj.isDataLayer(layer) || collapsed) ? m_all : rows(layer, keyPath.get(layer)));
        }
      }
      else if (!m_edges.get(e).isEmpty())
      {
        Slice s = m_edges.get(e).get(slices[e]);
        rows.and(s.m_rows);
        item = (s.m_item != null) ? s.m_item : item;
        parts = (s.m_parts != null) ? s.m_parts : parts;
        for (int l = 0; l < s.m_members.length; l++)
        {
          keyPath.put(m_layout[e][l], s.m_members[l]);
          aggType = (s.m_totals[l] != null && s.m_totals[l].getAggType() != null) ? s.m_totals[l].getAggType() : aggType;
        }
      }
    }
    if (item == null)
    {
      item = m_proj.getDataItems()[0];
    }
    switch (type)
    {
      case "dataKeyPath":
        return keyPath;
      case "dataRowKey":
        return rows.isEmpty() ? null : m_proj.getValue(rows.nextSetBit(0), "dataRowKey");
      case "dataAggregates":
        List<Object> aggregates = new ArrayList<Object>();
        for (int r = rows.nextSetBit(0); r >= 0; r = rows.nextSetBit(r + 1))
        {
          Map<String, Object> values = new LinkedHashMap<String, Object>();
          for (String[] layers : m_proj.getLayout())
          {
            for (String layer : layers)
            {
              if (!m_proj.isDataLayer(layer))
              {
                values.put(layer, m_proj.getValue(r, layer));
              }
            }
          }
          for (String dataItem : m_proj.getDataItems())
          {
            values.put(dataItem, m_proj.getValue(r, dataItem));
          }
          aggregates.add(values);
        }
        return aggregates;
      case "dataValue":
        Function<Map<String, Object>, Object> aggregator = m_proj.getAggregator();
        if (aggregator != null)
        {
          keyPath.putAll(m_fixed);
          keyPath.values().removeAll(Collections.singleton(null));
          return aggregator.apply(keyPath);
        }
        return aggregate(rows, item, aggType, parts);
      default:
        return aggregate(rows, item + '.' + type, aggType, parts);
    }
  }

  /**
   * With parts (the members of a total), aggType over each member's own aggregate; else the
   * aggregate of the rows.
   */
  private Object aggregate(BitSet rows, String column, AggType aggType, List<BitSet> parts)
  {
    if (parts == null)
    {
      return aggregate(rows, column, aggType);
    }
    List<Object> values = new ArrayList<Object>();
    for (BitSet part : parts)
    {
      BitSet partRows = (BitSet) rows.clone();
      partRows.and(part);
      values.add(aggregate(partRows, column, null));
    }
    return aggType.aggregate(values);
  }

  private Object aggregate(BitSet rows, String column, AggType aggType)
  {
    List<Object> values = new ArrayList<Object>();
    for (int r = rows.nextSetBit(0); r >= 0; r = rows.nextSetBit(r + 1))
    {
      values.add(m_proj.getValue(r, column));
    }
    return ((aggType != null) ? aggType : m_proj.getAggType(column)).aggregate(values);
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
