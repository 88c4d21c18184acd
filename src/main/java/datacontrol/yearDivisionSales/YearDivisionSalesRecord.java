/*
 * Holds one row of the division sales table: a year, a division name and a sales figure. The
 * constructor sets them once and the getters read them back unchanged.
 */
package datacontrol.yearDivisionSales;

public class YearDivisionSalesRecord {
  
  protected Integer m_year;
  protected String m_division;
  protected Integer m_sales;
  
  public YearDivisionSalesRecord(Integer year, String division, Integer sales) {
    m_year = year;
    m_division = division;
    m_sales = sales;
  }

  public Integer getYear() {
    return m_year;
  }

  public String getDivision() {
    return m_division;
  }

  public Integer getSales() {
    return m_sales;
  }
}
