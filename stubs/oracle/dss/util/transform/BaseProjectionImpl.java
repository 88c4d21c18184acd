// Stand-in for the framework's base projection: a row projection over an array of rows.
package oracle.dss.util.transform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.dss.util.transform.total.AggType;

public class BaseProjectionImpl implements RowProjection
{
  protected String[][] m_layout;
  protected String[] m_dataItems;
  protected Object[][] m_data;
  protected List<String> m_columns;
  protected String[] m_labelColumns;
  protected boolean m_aggregate;
  protected Map<String, TotalDefinition> m_totals = new HashMap<String, TotalDefinition>();
  protected Map<String, AggType> m_aggTypes = new HashMap<String, AggType>();
  protected MemberInterfaceFactory m_factory;

  /**
   * labelColumns, when not null, names beside each column the column that holds its labels (or
   * null). aggregate false makes each row a slice of its own on edge 1.
   */
  public BaseProjectionImpl(String[][] layout, String[] dataItems, Object[][] data, String[] columns,
                            String[] labelColumns, boolean aggregate)
  {
    m_layout = layout;
    m_dataItems = dataItems;
    m_data = data;
    m_columns = Arrays.asList(columns);
    m_labelColumns = labelColumns;
    m_aggregate = aggregate;
  }

  public void setTotal(String layer, TotalDefinition total)
  {
    m_totals.put(layer, total);
  }

  public void setAggType(String column, AggType aggType)
  {
    m_aggTypes.put(column, aggType);
  }

  public boolean isAggregate()
  {
    return m_aggregate;
  }

  public TotalDefinition getTotal(String layer)
  {
    return m_totals.get(layer);
  }

  public AggType getAggType(String column)
  {
    return m_aggTypes.containsKey(column) ? m_aggTypes.get(column) : AggType.SUM;
  }

  /**
   * As the short form, with the cube's members created by factory. The arguments typed Object,
   * Object[][], long[][] and the last two booleans are not used by this stand-in.
   */
  public BaseProjectionImpl(String[][] layout, String[] dataItems, Object[][] data, Object[][] rowKeys,
                            Object keys, long[][] ranges, String[] columns, String[] labelColumns,
                            Object formats, boolean aggregate, boolean sparse, boolean ordered,
                            MemberInterfaceFactory factory)
  {
    this(layout, dataItems, data, columns, labelColumns, aggregate);
    m_factory = factory;
  }

  /**
   * A base projection has no drill hierarchies (getHierarchy is null), so it expands no member,
   * has no replace drill and shows the top level alone.
   */
  public boolean isExpanded(Map<String, Object> context, List<Object> path)
  {
    return false;
  }

  public List<Object> getDrillTop(List<String> hierarchy)
  {
    return new ArrayList<Object>();
  }

  public int getDrillDepth(List<String> hierarchy)
  {
    return 1;
  }

  public MemberInterface createMember(String value, long row, long extent, String label, String layer,
                                      boolean drillable)
  {
    return (m_factory == null) ? null :
           m_factory.createMemberInterface(value, row, extent, label, layer, drillable);
  }

  public String[][] getLayout()
  {
    return m_layout;
  }

  public String[] getDataItems()
  {
    return m_dataItems;
  }

  /**
   * The layer of the layout that is no column holds the data items.
   */
  public boolean isDataLayer(String layer)
  {
    for (String[] layers : m_layout)
    {
      if (Arrays.asList(layers).contains(layer) && !m_columns.contains(layer))
      {
        return true;
      }
    }
    return false;
  }

  public int getRowCount()
  {
    return m_data.length;
  }

  /**
   * null when the row has no such column.
   */
  public Object getValue(int row, String column)
  {
    int c = m_columns.indexOf(column);
    return (c < 0) ? null : m_data[row][c];
  }

  /**
   * The value of the column's label column, else (also where the label column is no column) the
   * value itself.
   */
  public Object getLabel(int row, String column)
  {
    int c = m_columns.indexOf(column);
    if (m_labelColumns != null && c >= 0 && m_columns.contains(m_labelColumns[c]))
    {
      return getValue(row, m_labelColumns[c]);
    }
    return getValue(row, column);
  }
}
