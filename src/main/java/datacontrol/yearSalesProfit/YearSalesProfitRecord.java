/*
 * Holds one year's sales and profit figures, set in the constructor and read back unchanged by the
 * getters.
 */
package datacontrol.yearSalesProfit;

public class YearSalesProfitRecord {
  
  protected Integer m_year;
  protected Integer m_sales;
  protected Integer m_profit;
  
  public YearSalesProfitRecord(Integer year, Integer sales, Integer profit) {
    m_year = year;
    m_sales = sales;
    m_profit = profit;
  }

  public Integer getYear() {
    return m_year;
  }

  public Integer getSales() {
    return m_sales;
  }

  public Integer getProfit() {
    return m_profit;
  }
}
