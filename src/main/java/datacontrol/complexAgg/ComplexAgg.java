/*
 * Builds a fixed table of 32 sales-and-costs rows and exposes it twice, once as plain records and
 * once as records with display labels. The constructor calls init, which walks DATA in order,
 * casts each column by position and adds one record to each list. Both lists therefore hold the
 * same values in the same order. The getters hand back those lists themselves, so every caller
 * shares the same instances.
 */
package datacontrol.complexAgg;

import java.util.ArrayList;
import java.util.Collection;

public class ComplexAgg {
  //Strings to be used as placeholders for the constant data records
  private static final String DIR = "Direct";
  private static final String INDIR = "Indirect";
  private static final String HW = "Hardware";
  private static final String SW = "Software";
  private static final String Y06 = "2006";
  private static final String Y07 = "2007";
  private static final String Q1 = "Quarter 1";
  private static final String Q2 = "Quarter 2";
  private static final String Q3 = "Quarter 3";
  private static final String Q4 = "Quarter 4";
  private static final String AM = "AM";
  private static final String PM = "PM";

  /**
   * Filled only by init, with one entry per DATA row; m_recordsWithLabels mirrors it entry for
   * entry.
   */
  protected ArrayList<ComplexAggRecord> m_records;
   
  protected ArrayList<ComplexAggRecordWithLabels> m_recordsWithLabels;

  //2D array for hardcoded data
  protected Object[][] DATA =
  {
      //channel     product         year   quarter          time  sales  costs
      {DIR,       HW,    Y06,    Q3,      AM,      1.0d,  2.0d},
      {DIR,       HW,    Y06,    Q3,      PM,      3.0d,  4.0d},
      {DIR,       HW,    Y06,    Q4,      AM,      5.0d,  6.0d},
      {DIR,       HW,    Y06,    Q4,      PM,      7.0d,  8.0d},
      {DIR,       HW,    Y07,    Q1,      AM,      9.0d,  10.0d},
      {DIR,       HW,    Y07,    Q1,      PM,      11.0d, 12.0d},
      {DIR,       HW,    Y07,    Q2,      AM,      13.0d, 14.0d},
      {DIR,       HW,    Y07,    Q2,      PM,      15.0d, 16.0d},
      {DIR,       SW,    Y06,    Q3,      AM,      17.0d, 18.0d},
      {DIR,       SW,    Y06,    Q3,      PM,      19.0d, 20.0d},
      {DIR,       SW,    Y06,    Q4,      AM,      21.0d, 22.0d},
      {DIR,       SW,    Y06,    Q4,      PM,      23.0d, 24.0d},
      {DIR,       SW,    Y07,    Q1,      AM,      25.0d, 26.0d},
      {DIR,       SW,    Y07,    Q1,      PM,      27.0d, 28.0d},
      {DIR,       SW,    Y07,    Q2,      AM,      29.0d, 30.0d},
      {DIR,       SW,    Y07,    Q2,      PM,      31.0d, 32.0d},
      {INDIR,     HW,    Y06,    Q3,      AM,      33.0d, 34.0d},
      {INDIR,     HW,    Y06,    Q3,      PM,      35.0d, 36.0d},
      {INDIR,     HW,    Y06,    Q4,      AM,      37.0d, 38.0d},
      {INDIR,     HW,    Y06,    Q4,      PM,      39.0d, 40.0d},
      {INDIR,     HW,    Y07,    Q1,      AM,      41.0d, 42.0d},
      {INDIR,     HW,    Y07,    Q1,      PM,      43.0d, 44.0d},
      {INDIR,     HW,    Y07,    Q2,      AM,      45.0d, 46.0d},
      {INDIR,     HW,    Y07,    Q2,      PM,      47.0d, 48.0d},
      {INDIR,     SW,    Y06,    Q3,      AM,      49.0d, 50.0d},
      {INDIR,     SW,    Y06,    Q3,      PM,      51.0d, 52.0d},
      {INDIR,     SW,    Y06,    Q4,      AM,      53.0d, 54.0d},
      {INDIR,     SW,    Y06,    Q4,      PM,      55.0d, 56.0d},
      {INDIR,     SW,    Y07,    Q1,      AM,      57.0d, 58.0d},
      {INDIR,     SW,    Y07,    Q1,      PM,      59.0d, 60.0d},
      {INDIR,     SW,    Y07,    Q2,      AM,      61.0d, 62.0d},
      {INDIR,     SW,    Y07,    Q2,      PM,      63.0d, 64.0d}
      
  };
  
  public ComplexAgg() {
      init();
  }
  
  /**
   * Each DATA row must keep the column order channel, product, year, quarter, time, sales, costs,
   * with five Strings then two Doubles. A row of another shape throws ClassCastException or
   * ArrayIndexOutOfBoundsException during construction. Every row's costs exceed its sales by 1.0,
   * so getProfit is -1.0 for each record.
   */
  protected void init() {
      // New lists are made on each call, so a second call to init replaces the earlier records
      // instead of duplicating them.
      m_records = new ArrayList<ComplexAggRecord>();
      m_recordsWithLabels = new ArrayList<ComplexAggRecordWithLabels>();
      for (Object[] row : DATA) {
          String channel = (String)row[0];
          String product = (String)row[1];
          String year = (String)row[2];
          String quarter = (String)row[3];
          String time = (String)row[4];
          Double sales = (Double)row[5];
          Double costs = (Double)row[6];
          m_records.add(new ComplexAggRecord(channel,product,year,
              quarter,time,sales,costs));
          m_recordsWithLabels.add(new ComplexAggRecordWithLabels(
              channel,product,year,quarter,time,sales,costs));
      }    
  }

      
  /**
   * Returns the live list as a raw Collection, so changes a caller makes are seen by every later
   * caller.
   */
  public Collection getRecords() {
      return m_records;
  }

  public Collection getRecordsWithLabels() {
      return m_recordsWithLabels;
  }
}
