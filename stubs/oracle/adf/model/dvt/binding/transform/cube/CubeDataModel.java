// Stand-in for the framework's cube data model: the data model of a cubic binding over bean
// rows. It keeps the cube's state (expanded members, replace drills, sorts) and builds its cube
// on first use after a change.
package oracle.adf.model.dvt.binding.transform.cube;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;

public class CubeDataModel extends DataModel
{
  private CubicBinding m_binding;
  private DataAccess m_dataAccess;
  private Set<List<Object>> m_expanded = new HashSet<List<Object>>();
  private Map<List<String>, List<List<Object>>> m_replaced = new HashMap<List<String>, List<List<Object>>>();
  private List<QDRSliceSortInfo> m_sorts = new ArrayList<QDRSliceSortInfo>();

  public CubeDataModel(CubicBinding binding)
  {
    m_binding = binding;
    binding.initState(this);
  }

  public DataAccess getDataAccess()
  {
    if (m_dataAccess == null)
    {
      try
      {
        m_dataAccess = new RowBasedCubicDataAccess(new ResultTable(m_binding.createProjection(this)));
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
    return m_dataAccess;
  }

  /**
   * Expands the member at path (members of the levels from the top), or, for a replace drill,
   * shows only its children.
   */
  public void setDrill(List<String> levels, List<Object> path, boolean replace)
  {
    if (replace)
    {
      m_replaced.computeIfAbsent(levels, k -> new ArrayList<List<Object>>()).add(path);
    }
    else
    {
      m_expanded.add(path);
    }
    m_dataAccess = null;
  }

  public boolean isExpanded(List<Object> path)
  {
    return m_expanded.contains(path);
  }

  /**
   * The path of the last replace drill in the hierarchy; empty for none.
   */
  public List<Object> getDrillTop(List<String> levels)
  {
    List<List<Object>> replaced = m_replaced.get(levels);
    return (replaced == null || replaced.isEmpty()) ? new ArrayList<Object>() : replaced.get(replaced.size() - 1);
  }

  /**
   * The sorts in force, in the order they apply.
   */
  public List<QDRSliceSortInfo> getSortList()
  {
    return m_sorts;
  }
}
