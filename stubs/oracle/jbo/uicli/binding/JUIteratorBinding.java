// Stand-in for the framework's iterator binding: reads its rows from the data control by the
// collection getter that its Binds attribute names. With Accessors (accessor names from the top
// of a tree down to its leaves), each row is a leaf: a map from "" to the root record and from
// each accessor to the record on the way.
package oracle.jbo.uicli.binding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.jbo.RowSetIterator;
import oracle.binding.DataControl;

public class JUIteratorBinding
{
  private DCBindingContainer m_container;
  private String m_dataControl;
  private String m_binds;
  private String[] m_accessors;

  public JUIteratorBinding(DCBindingContainer container, String dataControl, String binds, String accessors)
  {
    m_container = container;
    m_dataControl = dataControl;
    m_binds = binds;
    m_accessors = accessors.isEmpty() ? new String[0] : accessors.split(" ");
  }

  /**
   * The collection that the getter named by Binds returns ("ComplexAgg" calls getComplexAgg()).
   */
  public Collection getRows()
  {
    Object provider = m_container.getBindingContext().findDataControl(m_dataControl).getDataProvider();
    Collection rows = (Collection) CubicBinding.getProperty(provider, m_binds);
    if (m_accessors.length == 0)
    {
      return rows;
    }
    List<Object> leaves = new ArrayList<Object>();
    for (Object root : rows)
    {
      Map<String, Object> path = new LinkedHashMap<String, Object>();
      path.put("", root);
      addLeaves(path, 0, leaves);
    }
    return leaves;
  }

  /**
   * The iterator's rows, found by the keys that the cube gives them (their index in getRows()).
   */
  public RowSetIterator getRowSetIterator()
  {
    return new RowSetIterator(new ArrayList<Object>(getRows()));
  }

  private void addLeaves(Map<String, Object> path, int level, List<Object> leaves)
  {
    if (level == m_accessors.length)
    {
      leaves.add(new LinkedHashMap<String, Object>(path));
      return;
    }
    Object parent = new ArrayList<Object>(path.values()).get(level);
    for (Object child : (Collection) CubicBinding.getProperty(parent, m_accessors[level]))
    {
      path.put(m_accessors[level], child);
      addLeaves(path, level + 1, leaves);
    }
    path.remove(m_accessors[level]);
  }

  /**
   * The data control that the iterator reads.
   */
  public DataControl getDataControl()
  {
    return m_container.getBindingContext().findDataControl(m_dataControl);
  }

  /**
   * The accessor of the data control that the iterator reads.
   */
  public String getBinds()
  {
    return m_binds;
  }
}
