// Stand-in for the framework's cubic binding: reads the layout and data items of its page
// definition element, and builds its cube from the rows of its iterator.
//
// Element form: <columns>, <rows>, <pages> hold <layer attribute=".."> (value: a constant member
// instead of the getter; format: a mask for the member labels; a <total label aggType location>
// child), and <data> holds <item attribute=".."> (value: a constant; aggType; <property name
// attribute aggType> children). <data valueType="t" value="v"> makes each item a value of
// attribute t, whose cells read attribute v; rows of other types are skipped.
package oracle.adf.model.dvt.binding.common;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.dss.util.DataAccess;
import oracle.dss.util.transform.BaseProjectionImpl;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;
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
  protected Map<String, String> m_constants = new HashMap<String, String>();
  protected Map<String, String> m_formats = new HashMap<String, String>();
  protected Map<String, List<Element>> m_properties = new HashMap<String, List<Element>>();
  protected String m_typeAttribute;
  protected String m_valueAttribute;

  /**
   * Reads the layers and data items of element. The data layer goes last on the rows unless a
   * layer names it.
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
        LayerDefinition def = new LayerDefinition(read(layer));
        Element total = child(layer, "total");
        if (total != null)
        {
          def.setTotalDefinition(new TotalDefinition(aggType(total), total.getAttribute("label"),
                                                     AggLocation.valueOf(total.getAttribute("location").isEmpty() ?
                                                                         "AFTER" : total.getAttribute("location"))));
        }
        layers.add(def);
        dataLayer |= DATA_LAYER.equals(def.getAttribute());
      }
      if (e < 2 || !layers.isEmpty())
      {
        m_edges.add(layers);
      }
    }
    Element data = child(element, "data");
    if (data != null && data.hasAttribute("valueType"))
    {
      m_typeAttribute = data.getAttribute("valueType");
      m_valueAttribute = data.getAttribute("value");
    }
    for (Element item : children(data))
    {
      DataItemDefinition def = new DataItemDefinition(read(item));
      def.setAggType(aggType(item));
      m_properties.put(def.getAttribute(), children(item));
      m_dataItems.add(def);
    }
    if (!dataLayer)
    {
      m_edges.get(1).add(new LayerDefinition(DATA_LAYER));
    }
  }

  private String read(Element element)
  {
    String name = element.getAttribute("attribute");
    if (element.hasAttribute("value"))
    {
      m_constants.put(name, element.getAttribute("value"));
    }
    if (element.hasAttribute("format"))
    {
      m_formats.put(name, element.getAttribute("format"));
    }
    return name;
  }

  private static AggType aggType(Element element)
  {
    return element.hasAttribute("aggType") ? AggType.valueOf(element.getAttribute("aggType")) : null;
  }

  /**
   * False for bindings that show each row on its own (gauges).
   */
  protected boolean aggregatesRows()
  {
    return true;
  }

  /**
   * A new cube over the iterator's current rows.
   */
  public DataAccess createDataAccess()
  {
    Map<String, Function<Object, Object>> columns = new LinkedHashMap<String, Function<Object, Object>>();
    List<String> labelColumns = new ArrayList<String>();
    String[][] layout = new String[m_edges.size()][];
    for (int e = 0; e < layout.length; e++)
    {
      layout[e] = new String[m_edges.get(e).size()];
      for (int l = 0; l < layout[e].length; l++)
      {
        String name = m_edges.get(e).get(l).getAttribute();
        layout[e][l] = name;
        if (!DATA_LAYER.equals(name))
        {
          columns.put(name, reader(name));
          labelColumns.add(null);
          String mask = m_formats.get(name);
          if (mask != null)
          {
            Format format = (mask.indexOf('#') >= 0 || mask.indexOf('0') >= 0) ?
                            new DecimalFormat(mask, DecimalFormatSymbols.getInstance(Locale.US)) :
                            new SimpleDateFormat(mask, Locale.US);
            Function<Object, Object> value = reader(name);
            columns.put(name + "#label", row -> (value.apply(row) == null) ? null : format.format(value.apply(row)));
            labelColumns.set(labelColumns.size() - 1, name + "#label");
            labelColumns.add(null);
          }
        }
      }
    }
    String[] items = new String[m_dataItems.size()];
    Map<String, AggType> aggTypes = new HashMap<String, AggType>();
    for (int i = 0; i < items.length; i++)
    {
      items[i] = m_dataItems.get(i).getAttribute();
      aggTypes.put(items[i], m_dataItems.get(i).getAggType());
      columns.put(items[i], typed(items[i], reader(m_typeAttribute == null ? items[i] : m_valueAttribute)));
      for (Element property : m_properties.get(items[i]))
      {
        String column = items[i] + '.' + property.getAttribute("name");
        columns.put(column, typed(items[i], reader(property.getAttribute("attribute"))));
        aggTypes.put(column, aggType(property));
      }
    }
    List<Object[]> data = new ArrayList<Object[]>();
    for (Object row : ((JUIteratorBinding) m_container.get(m_iterBinding)).getRows())
    {
      if (m_typeAttribute == null ||
          List.of(items).contains(getProperty(row, m_typeAttribute)))
      {
        data.add(columns.values().stream().map(f -> f.apply(row)).toArray());
      }
    }
    String[] names = columns.keySet().toArray(new String[0]);
    while (labelColumns.size() < names.length)
    {
      labelColumns.add(null);
    }
    BaseProjectionImpl proj = new BaseProjectionImpl(layout, items, data.toArray(new Object[0][]), names,
                                                     labelColumns.toArray(new String[0]), aggregatesRows());
    for (List<LayerDefinition> layers : m_edges)
    {
      for (LayerDefinition layer : layers)
      {
        proj.setTotal(layer.getAttribute(), layer.getTotalDefinition());
      }
    }
    aggTypes.forEach((column, aggType) -> proj.setAggType(column, (aggType == null) ? AggType.SUM : aggType));
    try
    {
      return new RowBasedCubicDataAccess(new ResultTable(proj));
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Reads name from a row: its constant (a number where it reads as one), else its getter.
   */
  private Function<Object, Object> reader(String name)
  {
    String text = m_constants.get(name);
    if (text == null)
    {
      return row -> getProperty(row, name);
    }
    Object constant = text;
    try
    {
      constant = text.contains(".") ? (Object) Double.valueOf(text) : (Object) Integer.valueOf(text);
    }
    catch (NumberFormatException e)
    {
      // not a number: the text itself
    }
    Object value = constant;
    return row -> value;
  }

  /**
   * With a value type, the reader's value only on rows of item's type.
   */
  private Function<Object, Object> typed(String item, Function<Object, Object> reader)
  {
    if (m_typeAttribute == null)
    {
      return reader;
    }
    return row -> item.equals(getProperty(row, m_typeAttribute)) ? reader.apply(row) : null;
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
