// Stand-in for the framework's cube data model: the data model and data director of a cubic
// binding over bean rows. Its state (layout, expanded members, replace drills, sorts, page
// members) lives in the current view scope under the binding's "dataModel" state key, so that a
// new evaluation of the binding shows the state the last one left; the cube is built on first use
// after a change.
package oracle.adf.model.dvt.binding.transform.cube;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.faces.bi.model.DataDirector;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SortInfo;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;

public class CubeDataModel extends DataModel implements DataDirector
{
  private CubicBinding m_binding;
  private State m_state;
  private ResultTable m_table;
  private DataAccess m_dataAccess;

  /**
   * What a cube data model keeps between evaluations.
   */
  public static class State implements Serializable
  {
    List<List<String>> m_layout = new ArrayList<List<String>>();
    List<Object[]> m_expanded = new ArrayList<Object[]>();
    Map<List<String>, List<List<Object>>> m_replaced = new LinkedHashMap<List<String>, List<List<Object>>>();
    List<QDRSliceSortInfo> m_sorts = new ArrayList<QDRSliceSortInfo>();
    Map<String, Object> m_page;
    Map<String, Object> m_properties = new HashMap<String, Object>();

    public String toString()
    {
      StringBuilder expanded = new StringBuilder();
      for (Object[] member : m_expanded)
      {
        expanded.append(expanded.length() == 0 ? "" : ", ").append(member[1]).append(" at ").append(member[0]);
      }
      return "layout=" + m_layout + " expanded=[" + expanded + "] replaced=" + m_replaced + " sorts=" + m_sorts +
             " page=" + m_page;
    }
  }

  public CubeDataModel(CubicBinding binding)
  {
    m_binding = binding;
    m_state = (State) binding.findState("dataModel");
    if (m_state == null)
    {
      m_state = new State();
      for (List<String> layers : binding.getLayout())
      {
        m_state.m_layout.add(new ArrayList<String>(layers));
      }
      binding.initState(this);
      ADFContext.getCurrent().getViewScope().put(binding.getStateKey("dataModel"), m_state);
    }
  }

  public DataAccess getDataAccess()
  {
    if (m_dataAccess == null)
    {
      try
      {
        m_table = new ResultTable(m_binding.createProjection(this));
        m_dataAccess = new RowBasedCubicDataAccess(m_table);
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
    return m_dataAccess;
  }

  /**
   * The layer names of each edge.
   */
  public List<List<String>> getLayout()
  {
    return m_state.m_layout;
  }

  /**
   * Expands the member at path (members of the levels from the top) where the edge's other outer
   * layers hold context, or, for a replace drill, shows only its children.
   */
  public void setDrill(List<String> levels, Map<String, Object> context, List<Object> path, boolean replace)
  {
    if (replace)
    {
      if (!m_state.m_replaced.containsKey(levels))
      {
        m_state.m_replaced.put(levels, new ArrayList<List<Object>>());
      }
      m_state.m_replaced.get(levels).add(path);
    }
    else
    {
      m_state.m_expanded.add(new Object[] { context, path });
    }
    m_dataAccess = null;
  }

  /**
   * Whether the member at path shows its children: it and each member above it, up to a replace
   * drill's top, are expanded where they agree with context on the layers both name.
   */
  public boolean isExpanded(Map<String, Object> context, List<Object> path)
  {
    for (int n = path.size(); n > 0 && !isTop(path.subList(0, n)); n--)
    {
      boolean expanded = false;
      for (Object[] e : m_state.m_expanded)
      {
        expanded |= matches(e, context, path.subList(0, n));
      }
      if (!expanded)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Whether path leads to the member of the last replace drill of a hierarchy.
   */
  private boolean isTop(List<Object> path)
  {
    for (List<String> levels : m_state.m_replaced.keySet())
    {
      List<Object> top = getDrillTop(levels);
      if (top.size() >= path.size() && top.subList(0, path.size()).equals(path))
      {
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private static boolean matches(Object[] expanded, Map<String, Object> context, List<Object> path)
  {
    Map<String, Object> at = (Map<String, Object>) expanded[0];
    boolean matches = expanded[1].equals(path);
    for (Map.Entry<String, Object> e : at.entrySet())
    {
      matches &= !context.containsKey(e.getKey()) || Objects.equals(context.get(e.getKey()), e.getValue());
    }
    return matches;
  }

  /**
   * The path of the last replace drill in the hierarchy; empty for none.
   */
  public List<Object> getDrillTop(List<String> levels)
  {
    List<List<Object>> replaced = m_state.m_replaced.get(levels);
    return (replaced == null || replaced.isEmpty()) ? new ArrayList<Object>() : replaced.get(replaced.size() - 1);
  }

  /**
   * One more than the most levels below the replace drill's top that a member of the hierarchy
   * that shows its children spans.
   */
  @SuppressWarnings("unchecked")
  public int getDrillDepth(List<String> levels)
  {
    List<Object> top = getDrillTop(levels);
    int depth = 1;
    for (Object[] expanded : m_state.m_expanded)
    {
      List<Object> path = (List<Object>) expanded[1];
      if (path.size() < levels.size() && path.size() > top.size() && path.subList(0, top.size()).equals(top) &&
          isExpanded((Map<String, Object>) expanded[0], path))
      {
        depth = Math.max(depth, path.size() - top.size() + 1);
      }
    }
    return depth;
  }

  /**
   * The sorts in force, in the order they apply.
   */
  public List<QDRSliceSortInfo> getSortList()
  {
    return m_state.m_sorts;
  }

  /**
   * The current member of each page layer, or null for the first page.
   */
  public Map<String, Object> getPageMembers()
  {
    return m_state.m_page;
  }

  /**
   * Flags: 0 the binding's default (a replace drill where it says so, else toggles the member), 1
   * replace, 2 collapse, 16 back (undoes the last replace), 64 insert. False where the member is
   * no level of a hierarchy or, but to go back, where its drill state is 0.
   */
  @SuppressWarnings("unchecked")
  public boolean drill(int edge, int layer, int slice, int flags)
  {
    getDataAccess();
    Object[] target = m_table.getDrillTarget(edge, layer, slice);
    if (target == null || (flags != 16 && m_table.getDrillState(edge, layer, slice) == 0))
    {
      return false;
    }
    List<String> levels = (List<String>) target[0];
    List<Object> path = (List<Object>) target[1];
    Map<String, Object> context = (Map<String, Object>) target[2];
    if (flags == 0)
    {
      flags = m_binding.isReplaceDefault() ? 1 : isExpanded(context, path) ? 2 : 64;
    }
    switch (flags)
    {
      case 1:
        setDrill(levels, context, path, true);
        break;
      case 2:
        for (Iterator<Object[]> e = m_state.m_expanded.iterator(); e.hasNext(); )
        {
          if (matches(e.next(), context, path))
          {
            e.remove();
          }
        }
        break;
      case 16:
        List<List<Object>> replaced = m_state.m_replaced.get(levels);
        if (replaced != null && !replaced.isEmpty())
        {
          replaced.remove(replaced.size() - 1);
        }
        break;
      default:
        setDrill(levels, context, path, false);
    }
    m_dataAccess = null;
    return true;
  }

  /**
   * Flags: 1 swaps the layers, 2 moves the from layer before the to layer, 3 after it, 4 to the
   * end of the to edge (creating the page edge 2 where there is none). Layers are counted as the
   * cube shows them, and the hidden levels below a layer move with it; an emptied page edge goes.
   */
  public boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
  {
    getDataAccess();
    List<List<String>> layout = m_state.m_layout;
    List<String> fromGroup = m_table.getLayerGroup(fromEdge, fromLayer);
    List<String> toGroup = (flags == 4) ? new ArrayList<String>() : m_table.getLayerGroup(toEdge, toLayer);
    String from = fromGroup.get(0);
    String to = (flags == 4) ? null : toGroup.get(0);
    while (layout.size() <= toEdge)
    {
      layout.add(new ArrayList<String>());
    }
    List<String> source = layout.get(fromEdge);
    List<String> target = layout.get(toEdge);
    moveLevels(fromGroup, false);
    moveLevels(toGroup, false);
    if (flags == 1)
    {
      int at = target.indexOf(to);
      source.set(source.indexOf(from), to);
      target.set(at, from);
    }
    else
    {
      source.remove(from);
      target.add((to == null) ? target.size() : target.indexOf(to) + ((flags == 3) ? 1 : 0), from);
    }
    moveLevels(fromGroup, true);
    moveLevels(toGroup, true);
    if (layout.size() > 2 && layout.get(2).isEmpty())
    {
      layout.remove(2);
      m_state.m_page = null;
    }
    m_dataAccess = null;
    return true;
  }

  /**
   * Takes the hidden levels of group (a layer and the levels below it) out of the layout, or puts
   * them back right after the layer.
   */
  private void moveLevels(List<String> group, boolean back)
  {
    for (List<String> layers : m_state.m_layout)
    {
      if (group.size() > 1 && !back)
      {
        layers.removeAll(group.subList(1, group.size()));
      }
      else if (group.size() > 1 && layers.contains(group.get(0)))
      {
        layers.addAll(layers.indexOf(group.get(0)) + 1, group.subList(1, group.size()));
      }
    }
  }

  /**
   * Replaces the sorts; null takes them all off.
   */
  public void setSorts(SortInfo[] sorts)
  {
    m_state.m_sorts.clear();
    for (SortInfo sort : (sorts == null) ? new SortInfo[0] : sorts)
    {
      m_state.m_sorts.add((QDRSliceSortInfo) sort);
    }
    m_dataAccess = null;
  }

  public SortInfo[] getSorts()
  {
    return m_state.m_sorts.toArray(new SortInfo[0]);
  }

  /**
   * sortsSupported is true; other properties answer what was set.
   */
  public Object getProperty(String name)
  {
    return "sortsSupported".equals(name) ? Boolean.TRUE : m_state.m_properties.get(name);
  }

  public void setProperty(String name, Object value)
  {
    m_state.m_properties.put(name, value);
  }

  /**
   * Makes the members of slice the current page members.
   */
  public boolean changeEdgeCurrentSlice(int edge, int slice)
  {
    try
    {
      m_state.m_page = new LinkedHashMap<String, Object>(getDataAccess().getSliceQDR(edge, slice, 0).getMembers());
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
    m_dataAccess = null;
    return true;
  }

  /**
   * Makes current the page slice whose members of the layers up to layer are at the positions
   * hpos under their parents.
   */
  public boolean changeEdgeCurrentHPos(int edge, int[] hpos, int layer) throws Exception
  {
    DataAccess da = getDataAccess();
    for (int slice = 0; slice < da.getEdgeExtent(edge); slice++)
    {
      boolean match = true;
      for (int l = 0; l <= layer; l++)
      {
        match &= da.getMemberHPos(edge, l, slice) == hpos[l];
      }
      if (match)
      {
        return changeEdgeCurrentSlice(edge, slice);
      }
    }
    return false;
  }

  /**
   * Makes member the current member of the page layer.
   */
  public void setPageMember(String layer, Object member)
  {
    if (m_state.m_page == null)
    {
      changeEdgeCurrentSlice(2, 0);
    }
    m_state.m_page.put(layer, member);
    m_dataAccess = null;
  }
}
