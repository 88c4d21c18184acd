// Stand-in for the framework's cubic binding: reads the layout and data items of its page
// definition element, and builds its cube from the rows of its iterator.
package oracle.adf.model.dvt.binding.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.dss.util.DataAccess;
import oracle.dss.util.transform.BaseProjectionImpl;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CubicBinding
{
  /**
   * Name of the layer that holds the data items.
   */
  public static final String DATA_LAYER = "DataLayer";

  private static final String[] EDGES = { "columns", "rows", "pages" };

  protected DCBindingContainer m_container;
  protected String m_iterBinding;
  protected List<List<LayerDefinition>> m_edges = new ArrayList<List<LayerDefinition>>();
  protected List<DataItemDefinition> m_dataItems = new ArrayList<DataItemDefinition>();

  /**
   * Reads the columns, rows and pages layers and the data items of element. The data layer goes
   * last on the rows unless a layer names it.
   */
  public CubicBinding(DCBindingContainer container, Element element)
  {
    m_container = container;
    m_iterBinding = element.getAttribute("IterBinding");
    boolean dataLayer = false;
    for (int e = 0; e < EDGES.length; e++)
    {
      List<LayerDefinition> layers = new ArrayList<LayerDefinition>();
      for (Element layer : children(child(element, EDGES[e])))
      {
        layers.add(new LayerDefinition(layer.getAttribute("attribute")));
        dataLayer |= DATA_LAYER.equals(layer.getAttribute("attribute"));
      }
      if (e < 2 || !layers.isEmpty())
      {
        m_edges.add(layers);
      }
    }
    for (Element item : children(child(element, "data")))
    {
      m_dataItems.add(new DataItemDefinition(item.getAttribute("attribute")));
    }
    if (!dataLayer)
    {
      m_edges.get(1).add(new LayerDefinition(DATA_LAYER));
    }
  }

  /**
   * A new cube over the iterator's current rows.
   */
  public DataAccess createDataAccess()
  {
    List<String> columns = new ArrayList<String>();
    String[][] layout = new String[m_edges.size()][];
    for (int e = 0; e < layout.length; e++)
    {
      List<LayerDefinition> layers = m_edges.get(e);
      layout[e] = new String[layers.size()];
      for (int l = 0; l < layout[e].length; l++)
      {
        layout[e][l] = layers.get(l).getAttribute();
        if (!DATA_LAYER.equals(layout[e][l]))
        {
          columns.add(layout[e][l]);
        }
      }
    }
    String[] items = new String[m_dataItems.size()];
    for (int i = 0; i < items.length; i++)
    {
      items[i] = m_dataItems.get(i).getAttribute();
      columns.add(items[i]);
    }
    Collection rows = ((JUIteratorBinding) m_container.get(m_iterBinding)).getRows();
    Object[][] data = new Object[rows.size()][];
    int r = 0;
    for (Object row : rows)
    {
      data[r] = new Object[columns.size()];
      for (int c = 0; c < data[r].length; c++)
      {
        data[r][c] = getProperty(row, columns.get(c));
      }
      r++;
    }
    try
    {
      return new RowBasedCubicDataAccess(new ResultTable(
        new BaseProjectionImpl(layout, items, data, columns.toArray(new String[0]), null, true)));
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  public JUIteratorBinding getIteratorBinding()
  {
    return (JUIteratorBinding) m_container.get(m_iterBinding);
  }

  /**
   * The value of bean's getter for property: "year" calls getYear().
   */
  public static Object getProperty(Object bean, String property)
  {
    try
    {
      Method getter = bean.getClass().getMethod("get" + Character.toUpperCase(property.charAt(0)) +
                                                property.substring(1));
      return getter.invoke(bean);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("no property " + property + " on " + bean.getClass(), e);
    }
  }

  private static Element child(Element parent, String name)
  {
    for (Element child : children(parent))
    {
      if (name.equals(child.getLocalName()))
      {
        return child;
      }
    }
    return null;
  }

  private static List<Element> children(Element parent)
  {
    List<Element> list = new ArrayList<Element>();
    for (Node n = (parent == null) ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        list.add((Element) n);
      }
    }
    return list;
  }
}
