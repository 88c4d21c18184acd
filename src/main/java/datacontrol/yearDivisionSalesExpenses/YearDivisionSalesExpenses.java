/*
 * Supplies a fixed table of four records that pair sales with expenses for each year (1999, 2000)
 * and division (Toys, Books). The constructor runs init to fill the list, and getRecords returns
 * that same list rather than a copy.
 */
package datacontrol.yearDivisionSalesExpenses;

import java.util.ArrayList;
import java.util.Collection;

public class YearDivisionSalesExpenses {
  
  protected static final String TOYS = "Toys";
  protected static final String BOOKS = "Books";
  ArrayList m_records;
  
  public YearDivisionSalesExpenses() {
    init();
  }
  
  protected void init() {
    m_records = new ArrayList();
    
    // Arguments are year, division, sales and expenses, so Toys in 1999 has sales 50 and expenses
    // 32.
    m_records.add(new YearDivisionSalesExpensesRecord(new Integer(1999), YearDivisionSalesExpenses.TOYS,  new Integer(50), new Integer(32)));
    m_records.add(new YearDivisionSalesExpensesRecord(new Integer(1999), YearDivisionSalesExpenses.BOOKS, new Integer(40), new Integer(15)));
    m_records.add(new YearDivisionSalesExpensesRecord(new Integer(2000), YearDivisionSalesExpenses.TOYS,  new Integer(70), new Integer(35)));
    m_records.add(new YearDivisionSalesExpensesRecord(new Integer(2000), YearDivisionSalesExpenses.BOOKS, new Integer(30), new Integer(14)));
  }
    
  public Collection getRecords() {
    return m_records;
  }
}
