/*
 * Supplies a fixed yearly table of sales and profit for 1999 to 2002, four records in year order.
 * init builds it when the object is constructed, and getRecords returns the list itself.
 */
package datacontrol.yearSalesProfit;

import java.util.ArrayList;
import java.util.Collection;

public class YearSalesProfit {
  
  ArrayList m_records;
  
  public YearSalesProfit() {
    init();
  }
  
  protected void init() {
    m_records = new ArrayList();
    
    // Arguments are year, sales and profit, so 1999 has sales 100 and profit 20.
    m_records.add(new YearSalesProfitRecord(new Integer(1999), new Integer(100), new Integer(20)));
    m_records.add(new YearSalesProfitRecord(new Integer(2000), new Integer(120), new Integer(22)));
    m_records.add(new YearSalesProfitRecord(new Integer(2001), new Integer(140), new Integer(30)));
    m_records.add(new YearSalesProfitRecord(new Integer(2002), new Integer(200), new Integer(50)));
  }
    
  public Collection getRecords() {
    return m_records;
  }
}
