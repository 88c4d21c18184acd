// Stand-in for the framework's role mapping of gantt and map bindings: shows a row as one of the
// oracle.adf.view.faces.bi.model interfaces. A getter names a role (getTaskId: taskId,
// isCritical: critical); the page definition element maps the role to the row attribute it
// reads, or to several, space separated, for an array role. A list role wraps each record of
// the collection it reads, mapped by the child element named like the role (or by the same
// element when there is none, as for sub-tasks).
package oracle.adfinternal.view.faces.dvt.model.binding.common;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RoleHandler implements InvocationHandler
{
  private Class<?> m_type;
  private Element m_roles;
  private JUCtrlHierNodeBinding m_row;

  private RoleHandler(Class<?> type, Element roles, JUCtrlHierNodeBinding row)
  {
    m_type = type;
    m_roles = roles;
    m_row = row;
  }

  /**
   * A type over row whose roles the attributes of roles map.
   */
  public static Object create(Class<?> type, Element roles, JUCtrlHierNodeBinding row)
  {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                                  new RoleHandler(type, roles, row));
  }

  /**
   * An unmapped role is null, or -1 (int) or false (boolean).
   */
  public Object invoke(Object proxy, Method method, Object[] args)
  {
    String name = method.getName().replaceFirst("^(get|is)", "");
    String role = Character.toLowerCase(name.charAt(0)) + name.substring(1);
    Class<?> type = method.getReturnType();
    String[] attributes = m_roles.getAttribute(role).split(" ");
    if (attributes[0].isEmpty())
    {
      return (type == int.class) ? Integer.valueOf(-1)
        : (type == boolean.class) ? Boolean.FALSE : null;
    }
    if (attributes.length > 1)
    {
      Object array = Array.newInstance(type.getComponentType(), attributes.length);
      for (int i = 0; i < attributes.length; i++)
      {
        Array.set(array, i, m_row.getAttribute(attributes[i]));
      }
      return array;
    }
    Object value = m_row.getAttribute(attributes[0]);
    if (type != List.class)
    {
      return value;
    }
    Class<?> item =
      (Class<?>) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
    item = item.isAssignableFrom(m_type) ? m_type : item;
    NodeList nested = m_roles.getElementsByTagNameNS("*", role);
    Element roles = (nested.getLength() > 0) ? (Element) nested.item(0) : m_roles;
    List<Object> list = new ArrayList<Object>();
    for (Object record : (Collection<?>) value)
    {
      list.add(create(item, roles, new JUCtrlHierNodeBinding(record)));
    }
    return list;
  }
}
