// Stand-in for the framework's cubic binding: reads the layout and data items of its page
// definition element, and builds its cube from the rows of its iterator.
//
// Element form (drillMode="replace" makes replace the default drill): <columns>, <rows>, <pages>
// hold <layer attribute=".."> (label: the layer label; labelAttribute: the attribute of member
// labels; value: a constant member instead of the getter; format: a mask for the member labels; a
// <total label aggType location> child) and <hierarchy> elements, whose layers are drill levels
// from the top and whose <drill path="m1/m2" type="insert|replace"/> children set the initial
// drills. <data> holds <item attribute=".."> (label; value: a constant; aggType; <property name
// attribute aggType> children); <data valueType="t" value="v"> makes each item a value of
// attribute t, whose cells read attribute v; rows of other types are skipped. <sort edge
// direction nullsFirst grouped> with <member layer value> children (no value: a null member)
// declares an initial sort. An attribute "a.b" reads b of a; a tree iterator's row answers an
// attribute it does not hold from its leaf. Attribute values may hold EL, evaluated over the
// binding container. The data items and layer definitions, as the cubic editor leaves them, are
// kept in the view scope under the "definitionState" key.
package oracle.adf.model.dvt.binding.common;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCUtil;
import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.dvt.binding.cdf.CDFDataModel;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.share.ADFContext;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.transform.BaseProjectionImpl;
import oracle.dss.util.transform.QDRLite;
import oracle.dss.util.transform.RowProjection;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;
import oracle.jbo.Key;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.mds.core.MDSSession;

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
  protected String m_id;
  protected String m_iterBinding;
  protected List<List<LayerDefinition>> m_edges = new ArrayList<List<LayerDefinition>>();
  protected List<DataItemDefinition> m_dataItems = new ArrayList<DataItemDefinition>();
  protected Map<String, String> m_constants = new HashMap<String, String>();
  protected Map<String, String> m_formats = new HashMap<String, String>();
  protected Map<String, List<Element>> m_properties = new HashMap<String, List<Element>>();
  protected Map<String, String> m_labels = new HashMap<String, String>();
  protected Map<String, String> m_labelAttributes = new HashMap<String, String>();
  protected List<List<String>> m_hierarchies = new ArrayList<List<String>>();
  protected List<Object[]> m_drills = new ArrayList<Object[]>();
  protected List<QDRSliceSortInfo> m_sorts = new ArrayList<QDRSliceSortInfo>();
  protected boolean m_replace;
  protected String m_typeAttribute;
  protected String m_valueAttribute;
  protected DefinitionState m_definition;
  protected DataModel m_dataModel;

  /**
   * What the binding keeps of its definition between requests: its data items and the
   * definitions of its layers (totals), as the page definition and the cubic editor leave them.
   */
  public static class DefinitionState implements Serializable
  {
    List<DataItemDefinition> m_dataItems = new ArrayList<DataItemDefinition>();
    Map<String, LayerDefinition> m_layers = new LinkedHashMap<String, LayerDefinition>();
  }

  /**
   * Reads the layers and data items of element. The data layer goes last on the rows unless a
   * layer names it.
   */
  public CubicBinding(DCBindingContainer container, Element element)
  {
    m_container = container;
    m_id = attr(element, "id");
    m_iterBinding = attr(element, "IterBinding");
    m_replace = "replace".equals(attr(element, "drillMode"));
    boolean dataLayer = false;
    for (int e = 0; e < EDGES.length; e++)
    {
      List<LayerDefinition> layers = new ArrayList<LayerDefinition>();
      List<Element> elements = children(child(element, EDGES[e]));
      for (int i = 0; i < elements.size(); i++)
      {
        Element layer = elements.get(i);
        if ("hierarchy".equals(layer.getLocalName()))
        {
          List<String> levels = new ArrayList<String>();
          for (Element level : children(layer))
          {
            if ("drill".equals(level.getLocalName()))
            {
              m_drills.add(new Object[] { levels, level });
            }
            else
            {
              elements.add(i + 1 + levels.size(), level);
              levels.add(attr(level, "attribute"));
            }
          }
          m_hierarchies.add(levels);
          continue;
        }
        LayerDefinition def = new LayerDefinition(read(layer));
        Element total = child(layer, "total");
        if (total != null)
        {
          def.setTotalDefinition(new TotalDefinition(aggType(total), attr(total, "label"),
                                                     AggLocation.valueOf(attr(total, "location").isEmpty() ?
                                                                         "AFTER" : attr(total, "location"))));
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
      m_typeAttribute = attr(data, "valueType");
      m_valueAttribute = attr(data, "value");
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
    m_definition = (DefinitionState) findState("definitionState");
    if (m_definition == null)
    {
      m_definition = new DefinitionState();
      m_definition.m_dataItems.addAll(m_dataItems);
      for (List<LayerDefinition> layers : m_edges)
      {
        for (LayerDefinition layer : layers)
        {
          m_definition.m_layers.put(layer.getAttribute(), layer);
        }
      }
      ADFContext.getCurrent().getViewScope().put(getStateKey("definitionState"), m_definition);
    }
    for (Element sort : children(element))
    {
      if ("sort".equals(sort.getLocalName()))
      {
        QDR qdr = new QDR();
        for (Element member : children(sort))
        {
          qdr.getMembers().put(attr(member, "layer"),
                               member.hasAttribute("value") ? attr(member, "value") : null);
        }
        m_sorts.add(new QDRSliceSortInfo(Integer.parseInt(attr(sort, "edge")), qdr,
                                         Integer.parseInt(attr(sort, "direction")),
                                         Boolean.parseBoolean(attr(sort, "nullsFirst")),
                                         Boolean.parseBoolean(attr(sort, "grouped"))));
      }
    }
  }

  /**
   * Sets the page definition's initial drills and sorts on model.
   */
  @SuppressWarnings("unchecked")
  public void initState(CubeDataModel model)
  {
    for (Object[] drill : m_drills)
    {
      Element element = (Element) drill[1];
      List<Object> path = Arrays.asList((Object[]) attr(element, "path").split("/"));
      model.setDrill((List<String>) drill[0], new HashMap<String, Object>(), path,
                     element.hasAttribute("type") ? "replace".equals(attr(element, "type")) : m_replace);
    }
    model.getSortList().addAll(m_sorts);
  }

  /**
   * The state kept under name: from the view scope, else a copy of the MDS session's
   * customization, which then goes into the view scope; null for none.
   */
  public Object findState(String name)
  {
    ADFContext context = ADFContext.getCurrent();
    Object state = context.getViewScope().get(getStateKey(name));
    try
    {
      if (state == null && context.getMDSSessionAsObject() != null)
      {
        state = ((MDSSession) context.getMDSSessionAsObject()).getCustomization(getStateKey(name));
        if (state != null)
        {
          context.getViewScope().put(getStateKey(name), state);
        }
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
    return state;
  }

  /**
   * The data model: over a cubic data control its CDF data model, else a cube data model over
   * the iterator's rows.
   */
  public DataModel getDataModel()
  {
    if (m_dataModel == null)
    {
      JUIteratorBinding iterator = getIteratorBinding();
      m_dataModel = (iterator.getDataControl() instanceof CubicDataAbstractImpl) ?
                    new CDFDataModel((CubicDataAbstractImpl) iterator.getDataControl(), iterator.getBinds()) :
                    createCubeDataModel();
    }
    return m_dataModel;
  }

  protected CubeDataModel createCubeDataModel()
  {
    return new CubeDataModel(this);
  }

  /**
   * Drops the data model; the next one takes its state from the view scope.
   */
  public void release(int flags)
  {
    m_dataModel = null;
  }

  public void release()
  {
    release(0);
  }

  /**
   * An editor of the binding's layers and data items.
   */
  public CubicEditor getCubicEditor()
  {
    return new CubicEditor(this, m_definition.m_dataItems);
  }

  /**
   * The key under which the binding keeps the state called name.
   */
  public String getStateKey(String name)
  {
    return m_id + '.' + name;
  }

  /**
   * The layer names of each edge, as the page definition lays them out.
   */
  public List<List<String>> getLayout()
  {
    List<List<String>> layout = new ArrayList<List<String>>();
    for (List<LayerDefinition> layers : m_edges)
    {
      List<String> names = new ArrayList<String>();
      for (LayerDefinition layer : layers)
      {
        names.add(layer.getAttribute());
      }
      layout.add(names);
    }
    return layout;
  }

  /**
   * Whether a drill with no flags replaces.
   */
  public boolean isReplaceDefault()
  {
    return m_replace;
  }

  private String read(Element element)
  {
    String name = attr(element, "attribute");
    if (element.hasAttribute("label"))
    {
      m_labels.put(name, attr(element, "label"));
    }
    if (element.hasAttribute("labelAttribute"))
    {
      m_labelAttributes.put(name, attr(element, "labelAttribute"));
    }
    if (element.hasAttribute("value"))
    {
      m_constants.put(name, attr(element, "value"));
    }
    if (element.hasAttribute("format"))
    {
      m_formats.put(name, attr(element, "format"));
    }
    return name;
  }

  private AggType aggType(Element element)
  {
    return element.hasAttribute("aggType") ? AggType.valueOf(attr(element, "aggType")) : null;
  }

  /**
   * The value of the element's attribute name, with EL in it evaluated over the binding container.
   */
  private String attr(Element element, String name)
  {
    String value = element.getAttribute(name);
    if (value.contains("${") || value.contains("#{"))
    {
      value = String.valueOf(DCUtil.elEvaluate(m_container.getBindingContext(), m_container, value));
    }
    return value;
  }

  /**
   * False for bindings that show each row on its own (gauges).
   */
  protected boolean aggregatesRows()
  {
    return true;
  }

  /**
   * The rows of the iterator as the cube of model sees them.
   */
  public RowProjection createProjection(CubeDataModel model)
  {
    Map<String, Column> columns = new LinkedHashMap<String, Column>();
    List<String> labelColumns = new ArrayList<String>();
    String[][] layout = new String[model.getLayout().size()][];
    for (int e = 0; e < layout.length; e++)
    {
      layout[e] = model.getLayout().get(e).toArray(new String[0]);
      for (int l = 0; l < layout[e].length; l++)
      {
        String name = layout[e][l];
        if (!DATA_LAYER.equals(name))
        {
          columns.put(name, reader(name));
          labelColumns.add(null);
          String mask = m_formats.get(name);
          if (m_labelAttributes.containsKey(name))
          {
            columns.put(name + "#label", reader(m_labelAttributes.get(name)));
            labelColumns.set(labelColumns.size() - 1, name + "#label");
            labelColumns.add(null);
          }
          else if (mask != null)
          {
            Format format = (mask.indexOf('#') >= 0 || mask.indexOf('0') >= 0) ?
                            new DecimalFormat(mask, DecimalFormatSymbols.getInstance(Locale.US)) :
                            new SimpleDateFormat(mask, Locale.US);
            Column value = reader(name);
            columns.put(name + "#label", new Column()
            {
              public Object read(Object row)
              {
                return (value.read(row) == null) ? null : format.format(value.read(row));
              }
            });
            labelColumns.set(labelColumns.size() - 1, name + "#label");
            labelColumns.add(null);
          }
        }
      }
    }
    for (QDRSliceSortInfo sort : model.getSortList())
    {
      for (String layer : sort.getQDR().getMembers().keySet())
      {
        if (!DATA_LAYER.equals(layer) && !columns.containsKey(layer))
        {
          throw new IllegalArgumentException("no layer " + layer + " in " + m_id);
        }
      }
    }
    List<DataItemDefinition> dataItems = m_definition.m_dataItems;
    String[] items = new String[dataItems.size()];
    Map<String, AggType> aggTypes = new HashMap<String, AggType>();
    for (int i = 0; i < items.length; i++)
    {
      items[i] = dataItems.get(i).getAttribute();
      aggTypes.put(items[i], dataItems.get(i).getAggType());
      columns.put(items[i], typed(items[i], reader(m_typeAttribute == null ? items[i] : m_valueAttribute)));
      for (Element property : m_properties.containsKey(items[i]) ? m_properties.get(items[i]) :
                              new ArrayList<Element>())
      {
        String column = items[i] + '.' + attr(property, "name");
        columns.put(column, typed(items[i], reader(attr(property, "attribute"))));
        aggTypes.put(column, aggType(property));
      }
    }
    List<Object> rows = new ArrayList<Object>(getIteratorBinding().getRows());
    columns.put("dataRowKey", new Column()
    {
      public Object read(Object row)
      {
        return new Key(new Object[] { Integer.valueOf(rows.indexOf(row)) });
      }
    });
    List<Object[]> data = new ArrayList<Object[]>();
    for (Object row : rows)
    {
      if (m_typeAttribute == null ||
          Arrays.asList(items).contains(getProperty(row, m_typeAttribute)))
      {
        List<Object> values = new ArrayList<Object>();
        for (Column column : columns.values())
        {
          values.add(column.read(row));
        }
        data.add(values.toArray());
      }
    }
    String[] names = columns.keySet().toArray(new String[0]);
    while (labelColumns.size() < names.length)
    {
      labelColumns.add(null);
    }
    Function<Map<String, Object>, Object> aggregator = rows.isEmpty() ? null : aggregator(rows.get(0));
    BaseProjectionImpl proj = new BaseProjectionImpl(layout, items, data.toArray(new Object[0][]), names,
                                                     labelColumns.toArray(new String[0]), aggregatesRows())
    {
      public String getDisplayLabel(String name)
      {
        for (DataItemDefinition item : dataItems)
        {
          if (item.getAttribute().equals(name) && item.getLabel() != null)
          {
            return item.getLabel();
          }
        }
        return m_labels.containsKey(name) ? m_labels.get(name) : name;
      }

      public List<String> getHierarchy(String layer)
      {
        for (List<String> levels : m_hierarchies)
        {
          if (levels.contains(layer))
          {
            return levels;
          }
        }
        return null;
      }

      public boolean isExpanded(Map<String, Object> context, List<Object> path)
      {
        return model.isExpanded(context, path);
      }

      public Map<String, Object> getPageMembers()
      {
        return model.getPageMembers();
      }

      public List<Object> getDrillTop(List<String> hierarchy)
      {
        return model.getDrillTop(hierarchy);
      }

      public int getDrillDepth(List<String> hierarchy)
      {
        return model.getDrillDepth(hierarchy);
      }

      public List<QDRSliceSortInfo> getSorts()
      {
        return model.getSortList();
      }

      public Function<Map<String, Object>, Object> getAggregator()
      {
        return aggregator;
      }
    };
    for (LayerDefinition layer : m_definition.m_layers.values())
    {
      proj.setTotal(layer.getAttribute(), layer.getTotalDefinition());
    }
    for (Map.Entry<String, AggType> aggType : aggTypes.entrySet())
    {
      proj.setAggType(aggType.getKey(), (aggType.getValue() == null) ? AggType.SUM : aggType.getValue());
    }
    return proj;
  }

  public JUIteratorBinding getIteratorBinding()
  {
    return (JUIteratorBinding) m_container.get(m_iterBinding);
  }

  /**
   * For tree rows whose root record answers getAggregate(Map), asks it for a cell with a QDRLite
   * that names each layer's member under the class of the layer's record, and the data item under
   * the data layer; else null.
   */
  private Function<Map<String, Object>, Object> aggregator(Object row)
  {
    if (!(row instanceof Map))
    {
      return null;
    }
    Map<?, ?> path = (Map<?, ?>) row;
    Object root = path.values().iterator().next();
    Method getAggregate;
    try
    {
      getAggregate = root.getClass().getMethod("getAggregate", Map.class);
    }
    catch (NoSuchMethodException e)
    {
      return null;
    }
    return new Function<Map<String, Object>, Object>()
    {
      public Object apply(Map<String, Object> members)
      {
        StringBuilder spec = new StringBuilder();
        for (Map.Entry<String, Object> member : members.entrySet())
        {
          String accessor = member.getKey().split("\\.")[0];
          spec.append(spec.length() == 0 ? "" : ";")
              .append(DATA_LAYER.equals(member.getKey()) ? DATA_LAYER : path.get(accessor).getClass().getName())
              .append(':').append(member.getValue());
        }
        try
        {
          return getAggregate.invoke(root, new QDRLite(new QDR(DATA_LAYER, spec.toString())));
        }
        catch (Exception e)
        {
          throw new IllegalStateException(e);
        }
      }
    };
  }

  /**
   * Reads one column's value from a row of the iterator.
   */
  private interface Column
  {
    Object read(Object row);
  }

  /**
   * Reads name from a row: its constant (a number where it reads as one), else its getter.
   */
  private Column reader(String name)
  {
    String text = m_constants.get(name);
    if (text == null)
    {
      return new Column()
      {
        public Object read(Object row)
        {
          return getProperty(row, name);
        }
      };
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
    return new Column()
    {
      public Object read(Object row)
      {
        return value;
      }
    };
  }

  /**
   * With a value type, the reader's value only on rows of item's type.
   */
  private Column typed(String item, Column reader)
  {
    if (m_typeAttribute == null)
    {
      return reader;
    }
    return new Column()
    {
      public Object read(Object row)
      {
        return item.equals(getProperty(row, m_typeAttribute)) ? reader.read(row) : null;
      }
    };
  }

  /**
   * The value of bean's getter for property: "year" calls getYear() (or, where there is none,
   * isYear()), "channel.groupID" calls getGroupID() of getChannel(). A tree row (a map of the
   * records on the way to a leaf) answers its records by accessor name and other properties from
   * its leaf.
   */
  public static Object getProperty(Object bean, String property)
  {
    int dot = property.indexOf('.');
    if (dot > 0)
    {
      Object owner = getProperty(bean, property.substring(0, dot));
      return (owner == null) ? null : getProperty(owner, property.substring(dot + 1));
    }
    if (bean instanceof Map)
    {
      Map<?, ?> path = (Map<?, ?>) bean;
      return path.containsKey(property) ? path.get(property) :
             getProperty(new ArrayList<Object>(path.values()).get(path.size() - 1), property);
    }
    try
    {
      String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
      Method getter;
      try
      {
        getter = bean.getClass().getMethod("get" + name);
      }
      catch (NoSuchMethodException e)
      {
        getter = bean.getClass().getMethod("is" + name);
      }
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
