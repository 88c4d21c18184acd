/*
 * Supplies a fixed table of four sales records, one for each year (1999, 2000) and division (Toys,
 * Books). The constructor builds them through init. getRecords returns the list itself rather than
 * a copy, so changes made through it show in every later call.
 */
package datacontrol.yearDivisionSales;

import java.util.ArrayList;
import java.util.Collection;

public class YearDivisionSales {
  
  protected static final String TOYS = "Toys";
  protected static final String BOOKS = "Books";
  ArrayList m_records;
  
  public YearDivisionSales() {
    init();
  }
  
  protected void init() {
    m_records = new ArrayList();
    
    m_records.add(new YearDivisionSalesRecord(new Integer(1999), YearDivisionSales.TOYS,  new Integer(500)));
    m_records.add(new YearDivisionSalesRecord(new Integer(1999), YearDivisionSales.BOOKS, new Integer(400)));
    m_records.add(new YearDivisionSalesRecord(new Integer(2000), YearDivisionSales.TOYS,  new Integer(600)));
    m_records.add(new YearDivisionSalesRecord(new Integer(2000), YearDivisionSales.BOOKS, new Integer(350)));
  }
    
  public Collection getRecords() {
    return m_records;
  }
}
