/*
 * Holds one stock's high, low and closing values for a year, with a getter for each field. The
 * constructor takes them in the order year, stock, hi, lo, close.
 */
package datacontrol.yearStockHiLoClose;

public class YearStockHiLoCloseRecord {
  
  protected Integer m_year;
  protected String m_stock;
  protected Integer m_hi;
  protected Integer m_lo;
  protected Integer m_close;
  
  public YearStockHiLoCloseRecord(Integer year, String stock, Integer hi, Integer lo, Integer close) {
    m_year = year;
    m_stock = stock;
    m_hi = hi;
    m_lo = lo;
    m_close = close;
  }

  public Integer getYear() {
    return m_year;
  }

  public String getStock() {
    return m_stock;
  }

  public Integer getHi() {
    return m_hi;
  }

  public Integer getLo() {
    return m_lo;
  }

  public Integer getClose() {
    return m_close;
  }
}
