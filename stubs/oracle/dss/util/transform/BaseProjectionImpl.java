// Stand-in for the framework's base projection: a row projection over an array of rows.
package oracle.dss.util.transform;

import java.util.Arrays;
import java.util.List;

public class BaseProjectionImpl implements RowProjection
{
  protected String[][] m_layout;
  protected String[] m_dataItems;
  protected Object[][] m_data;
  protected List<String> m_columns;
  protected String[] m_labelColumns;
  protected MemberInterfaceFactory m_factory;

  /**
   * labelColumns, when not null, names beside each column the column that holds its labels (or
   * null). The last argument is not used by this stand-in.
   */
  public BaseProjectionImpl(String[][] layout, String[] dataItems, Object[][] data, String[] columns,
                            String[] labelColumns, boolean aggregate)
  {
    m_layout = layout;
    m_dataItems = dataItems;
    m_data = data;
    m_columns = Arrays.asList(columns);
    m_labelColumns = labelColumns;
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
   * A layer that is no column holds the data items.
   */
  public boolean isDataLayer(String layer)
  {
    return !m_columns.contains(layer);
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
