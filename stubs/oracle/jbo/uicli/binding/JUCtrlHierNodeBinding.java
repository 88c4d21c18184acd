// Stand-in for the framework's tree node binding: one row of a gantt or map model, or an iterator's
// row found by key, whose attributes are read from the bean properties (get or is getters).
package oracle.jbo.uicli.binding;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.jbo.Row;

public class JUCtrlHierNodeBinding implements Row
{
  private Object m_row;

  public JUCtrlHierNodeBinding(Object row)
  {
    m_row = row;
  }

  /**
   * The row's property name: "name" reads getName(), "criticalTask" isCriticalTask().
   */
  public Object getAttribute(String name)
  {
    return CubicBinding.getProperty(m_row, name);
  }
}
