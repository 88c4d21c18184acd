/*
 * Holds one row of the sales-and-expenses table: year, division, sales and expenses. The
 * constructor sets them in that order and the getters return them as given.
 */
package datacontrol.yearDivisionSalesExpenses;

public class YearDivisionSalesExpensesRecord {
  
  protected Integer m_year;
  protected String m_division;
  protected Integer m_sales;
  protected Integer m_expenses;
  
  public YearDivisionSalesExpensesRecord(Integer year, String division, Integer sales, Integer expenses) {
    m_year = year;
    m_division = division;
    m_sales = sales;
    m_expenses = expenses;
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

  public Integer getExpenses() {
    return m_expenses;
  }
}
