/*
 * Holds one long-form stock value and derives two views of it. getDoubleValue returns twice the
 * value, so 45 gives 90; it needs a non-null value. getCellDescription joins stock, value type and
 * year with colons, such as <stock>:Hi:1999.
 */
package datacontrol.yearStockValueTypeValue;

public class YearStockValueTypeValueRecord {
  
  protected Integer m_year;
  protected String m_stock;
  protected String m_valueType;
  protected Integer m_value;
  
  public YearStockValueTypeValueRecord(Integer year, String stock, String valueType, Integer value) {
    m_year = year;
    m_stock = stock;
    m_valueType = valueType;
    m_value = value;
  }

  public Integer getYear() {
    return m_year;
  }

  public String getStock() {
    return m_stock;
  }

  public String getValueType() {
    return m_valueType;
  }

  public Integer getValue() {
    return m_value;
  }
  
  public Integer getDoubleValue() {
    return 2 * m_value.intValue();
  }
  
  public String getCellDescription() {
    return m_stock + ":" + m_valueType + ":" + m_year;
  }
}
