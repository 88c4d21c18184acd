// Stand-in for the framework's map row: its location key, and per data item the item name,
// label, value and formatted value, with the row's category.
package oracle.adf.view.faces.bi.model;

public class GeoRowObject
{
  private GeoObject m_key;
  private String[] m_dataItems;
  private String[] m_dataLabels;
  private Object[] m_objectValues;
  private String[] m_formattedValues;
  private Object m_category;

  /**
   * The arrays run in parallel, one entry per data item.
   */
  public GeoRowObject(GeoObject key, String[] dataItems, String[] dataLabels, Object[] objectValues,
                      String[] formattedValues, Object category)
  {
    m_key = key;
    m_dataItems = dataItems;
    m_dataLabels = dataLabels;
    m_objectValues = objectValues;
    m_formattedValues = formattedValues;
    m_category = category;
  }

  public GeoObject getKey()
  {
    return m_key;
  }

  public String[] getDataItems()
  {
    return m_dataItems;
  }

  public String[] getDataLabels()
  {
    return m_dataLabels;
  }

  public Object[] getObjectValues()
  {
    return m_objectValues;
  }

  public String[] getFormattedValues()
  {
    return m_formattedValues;
  }

  public Object getCategory()
  {
    return m_category;
  }
}
