/*
 * Supplies a fixed stock table in wide form: four records, one for each year (1999, 2000) and
 * stock, each carrying high, low and closing values. init fills the list from the constructor, and
 * getRecords returns it directly.
 */
package datacontrol.yearStockHiLoClose;

import java.util.ArrayList;
import java.util.Collection;

public class YearStockHiLoClose {
  
  protected static final String ORACLE = "Oracle";
  protected static final String MICROSOFT = "Microsoft";
  ArrayList m_records;
  
  public YearStockHiLoClose() {
    init();
  }
  
  protected void init() {
    m_records = new ArrayList();
    
    // Arguments after the stock are hi, lo and close, so 45, 35, 40 means a high of 45, a low of
    // 35 and a close of 40.
    m_records.add(new YearStockHiLoCloseRecord(new Integer(1999), YearStockHiLoClose.ORACLE,     new Integer(45), new Integer(35), new Integer(40)));
    m_records.add(new YearStockHiLoCloseRecord(new Integer(1999), YearStockHiLoClose.MICROSOFT,  new Integer(25), new Integer(15), new Integer(20)));
    m_records.add(new YearStockHiLoCloseRecord(new Integer(2000), YearStockHiLoClose.ORACLE,     new Integer(40), new Integer(30), new Integer(32)));
    m_records.add(new YearStockHiLoCloseRecord(new Integer(2000), YearStockHiLoClose.MICROSOFT,  new Integer(20), new Integer(15), new Integer(16)));
  }
    
  public Collection getRecords() {
    return m_records;
  } 
}
