// Stand-in for the framework's tree node binding: one row of a gantt or map model, or an iterator's
// row found by key, whose attributes are read from the bean properties (get or is getters) through
// javax.el.
package oracle.jbo.uicli.binding;

import javax.el.ExpressionFactory;
import javax.el.StandardELContext;

import oracle.jbo.Row;

public class JUCtrlHierNodeBinding implements Row
{
  private static final StandardELContext s_context =
    new StandardELContext(ExpressionFactory.newInstance());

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
    return s_context.getELResolver().getValue(s_context, m_row, name);
  }
}
