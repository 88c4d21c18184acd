/*
 * Holds a fixed stock table in long form, where each record carries one year, one stock, one value
 * type and one value. init builds twelve records, one for each mix of 1999 or 2000, the two
 * stocks, and Hi, Lo or Close. getRecords returns that list itself rather than a copy, so edits
 * made through it show in later calls.
 */
package datacontrol.yearStockValueTypeValue;

import java.util.ArrayList;
import java.util.Collection;

public class YearStockValueTypeValue {
  
  protected static final String ORACLE = "Oracle";
  protected static final String MICROSOFT = "Microsoft";
  protected static final String HI = "Hi";
  protected static final String LO = "Lo";
  protected static final String CLOSE = "Close";
  ArrayList m_records;
  
  public YearStockValueTypeValue() {
    init();
  }
  
  /**
   * Protected, so a subclass can supply other records. The constructor calls it, so an override
   * runs before the subclass's own field initialisers.
   */
  protected void init() {
    m_records = new ArrayList();
    
    // These are the same figures as the wide HiLoClose table, one record per value: that table's
    // 1999 high, low and close of 45, 35 and 40 for the first stock become the first three records
    // here.
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(1999), YearStockValueTypeValue.ORACLE,     YearStockValueTypeValue.HI, new Integer(45)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(1999), YearStockValueTypeValue.ORACLE,     YearStockValueTypeValue.LO, new Integer(35)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(1999), YearStockValueTypeValue.ORACLE,     YearStockValueTypeValue.CLOSE, new Integer(40)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(1999), YearStockValueTypeValue.MICROSOFT,  YearStockValueTypeValue.HI, new Integer(25)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(1999), YearStockValueTypeValue.MICROSOFT,  YearStockValueTypeValue.LO, new Integer(15)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(1999), YearStockValueTypeValue.MICROSOFT, YearStockValueTypeValue.CLOSE, new Integer(20)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(2000), YearStockValueTypeValue.ORACLE,     YearStockValueTypeValue.HI, new Integer(40)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(2000), YearStockValueTypeValue.ORACLE,     YearStockValueTypeValue.LO, new Integer(30)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(2000), YearStockValueTypeValue.ORACLE,     YearStockValueTypeValue.CLOSE, new Integer(32)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(2000), YearStockValueTypeValue.MICROSOFT,  YearStockValueTypeValue.HI, new Integer(20)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(2000), YearStockValueTypeValue.MICROSOFT,  YearStockValueTypeValue.LO, new Integer(15)));
    m_records.add(new YearStockValueTypeValueRecord(Integer.valueOf(2000), YearStockValueTypeValue.MICROSOFT, YearStockValueTypeValue.CLOSE, new Integer(16)));
  }
    
  public Collection getRecords() {
    return m_records;
  } 
}
