/*
 * Holds a fixed table of sample facts and turns each row into a DataColComplexAggRecord when the
 * object is built. The constructor calls init, which walks DATA in order and fills m_records, and
 * getRecords hands that list to callers. Each row lists channel, product type, year, quarter, time
 * of day, measure name and a numeric value, in that column order.
 */
package datacontrol.DataColComplexAgg;

import java.util.ArrayList;
import java.util.Collection;

public class DataColComplexAgg
{
    // channel values
    private static final String DIR  = "Direct";
    /**
     * Channel labels used in the first column of DATA; the stored strings are the full words, not
     * the short constant names.
     */
    private static final String INDIR = "Indirect";

    // product type values
    private static final String HW = "Hardware";
    private static final String SW  = "Software";

    // year values
    private static final String Y06 = "2006";
    /**
     * Year labels for the third column; 2006 rows carry only Quarter 3 and Quarter 4, while 2007
     * rows carry only Quarter 1 and Quarter 2.
     */
    private static final String Y07  = "2007";
    
    // quarter values
    private static final String Q1 = "Quarter 1";
    private static final String Q2  = "Quarter 2";
    private static final String Q3 = "Quarter 3";
    private static final String Q4  = "Quarter 4";
    
    // time values
    private static final String AM = "AM";
    /**
     * Time-of-day labels for the fifth column; every quarter has one AM pair and one PM pair of
     * rows.
     */
    private static final String PM  = "PM";
    
    // measure values
    private static final String SALES = "sales";
    /**
     * Measure names for the sixth column; each channel, product, year, quarter and time
     * combination has one sales row followed by one costs row, so DATA holds 2×2×2×2×2×2 = 64 rows
     * valued 1.0 to 64.0 in row order.
     */
    private static final String COSTS  = "costs";
    
   /**
    * Master data is held in m_records
    */
    protected ArrayList<DataColComplexAggRecord> m_records;
    
   /**
    * Constant array which contains all the record data 
    */
    protected Object[][] DATA = {
        {DIR,HW,Y06,Q3,AM,SALES,1.0},
        {DIR,HW,Y06,Q3,AM,COSTS,2.0},
        {DIR,HW,Y06,Q3,PM,SALES,3.0},
        {DIR,HW,Y06,Q3,PM,COSTS,4.0},
        {DIR,HW,Y06,Q4,AM,SALES,5.0},
        {DIR,HW,Y06,Q4,AM,COSTS,6.0},
        {DIR,HW,Y06,Q4,PM,SALES,7.0},
        {DIR,HW,Y06,Q4,PM,COSTS,8.0},

        {DIR,HW,Y07,Q1,AM,SALES,9.0},
        {DIR,HW,Y07,Q1,AM,COSTS,10.0},
        {DIR,HW,Y07,Q1,PM,SALES,11.0},
        {DIR,HW,Y07,Q1,PM,COSTS,12.0},
        {DIR,HW,Y07,Q2,AM,SALES,13.0},
        {DIR,HW,Y07,Q2,AM,COSTS,14.0},
        {DIR,HW,Y07,Q2,PM,SALES,15.0},
        {DIR,HW,Y07,Q2,PM,COSTS,16.0},

        {DIR,SW,Y06,Q3,AM,SALES,17.0},
        {DIR,SW,Y06,Q3,AM,COSTS,18.0},
        {DIR,SW,Y06,Q3,PM,SALES,19.0},
        {DIR,SW,Y06,Q3,PM,COSTS,20.0},
        {DIR,SW,Y06,Q4,AM,SALES,21.0},
        {DIR,SW,Y06,Q4,AM,COSTS,22.0},
        {DIR,SW,Y06,Q4,PM,SALES,23.0},
        {DIR,SW,Y06,Q4,PM,COSTS,24.0},

        {DIR,SW,Y07,Q1,AM,SALES,25.0},
        {DIR,SW,Y07,Q1,AM,COSTS,26.0},
        {DIR,SW,Y07,Q1,PM,SALES,27.0},
        {DIR,SW,Y07,Q1,PM,COSTS,28.0},
        {DIR,SW,Y07,Q2,AM,SALES,29.0},
        {DIR,SW,Y07,Q2,AM,COSTS,30.0},
        {DIR,SW,Y07,Q2,PM,SALES,31.0},
        {DIR,SW,Y07,Q2,PM,COSTS,32.0},

        {INDIR,HW,Y06,Q3,AM,SALES,33.0},
        {INDIR,HW,Y06,Q3,AM,COSTS,34.0},
        {INDIR,HW,Y06,Q3,PM,SALES,35.0},
        {INDIR,HW,Y06,Q3,PM,COSTS,36.0},
        {INDIR,HW,Y06,Q4,AM,SALES,37.0},
        {INDIR,HW,Y06,Q4,AM,COSTS,38.0},
        {INDIR,HW,Y06,Q4,PM,SALES,39.0},
        {INDIR,HW,Y06,Q4,PM,COSTS,40.0},

        {INDIR,HW,Y07,Q1,AM,SALES,41.0},
        {INDIR,HW,Y07,Q1,AM,COSTS,42.0},
        {INDIR,HW,Y07,Q1,PM,SALES,43.0},
        {INDIR,HW,Y07,Q1,PM,COSTS,44.0},
        {INDIR,HW,Y07,Q2,AM,SALES,45.0},
        {INDIR,HW,Y07,Q2,AM,COSTS,46.0},
        {INDIR,HW,Y07,Q2,PM,SALES,47.0},
        {INDIR,HW,Y07,Q2,PM,COSTS,48.0},

        {INDIR,SW,Y06,Q3,AM,SALES,49.0},
        {INDIR,SW,Y06,Q3,AM,COSTS,50.0},
        {INDIR,SW,Y06,Q3,PM,SALES,51.0},
        {INDIR,SW,Y06,Q3,PM,COSTS,52.0},
        {INDIR,SW,Y06,Q4,AM,SALES,53.0},
        {INDIR,SW,Y06,Q4,AM,COSTS,54.0},
        {INDIR,SW,Y06,Q4,PM,SALES,55.0},
        {INDIR,SW,Y06,Q4,PM,COSTS,56.0},

        {INDIR,SW,Y07,Q1,AM,SALES,57.0},
        {INDIR,SW,Y07,Q1,AM,COSTS,58.0},
        {INDIR,SW,Y07,Q1,PM,SALES,59.0},
        {INDIR,SW,Y07,Q1,PM,COSTS,60.0},
        {INDIR,SW,Y07,Q2,AM,SALES,61.0},
        {INDIR,SW,Y07,Q2,AM,COSTS,62.0},
        {INDIR,SW,Y07,Q2,PM,SALES,63.0},
        {INDIR,SW,Y07,Q2,PM,COSTS,64.0},
    };

   /**
    * Constructs a new DataColComplexAgg data source
    */
    public DataColComplexAgg()
    {
        init();
    }
    
   /**
    * Builds the record list
    */
    protected void init()
    {
        // A fresh list replaces any earlier one, so calling init again rebuilds the records rather
        // than appending to them.
        m_records = new ArrayList<DataColComplexAggRecord>();
        for(Object[] row : DATA)
        {
            // Each row needs at least seven cells, with Strings in the first six and a Double in
            // the seventh; otherwise the casts or indexing throw, and records added before that
            // row stay in the new list.
            String channel = (String)row[0];
            String product = (String)row[1];
            String year    = (String)row[2];
            String quarter = (String)row[3];
            String time = (String)row[4];
            String meas  = (String)row[5];
            Double dataval = (Double)row[6];
            // Record order matches DATA row order; for example, the first record is Direct,
            // Hardware, 2006, Quarter 3, AM, sales, 1.0.
            m_records.add(
                new DataColComplexAggRecord(channel, product, year, quarter, time, meas, dataval));
        }
    }
    
   /**
    * Returns the collection of records 
    */
    public Collection getRecords()
    {
        // The live list is returned without copying, so changes made through it alter the records
        // this object holds.
        return m_records;
    }
}
