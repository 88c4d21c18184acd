/*
 * Supplies a fixed list of two gauge records that share one bottom label and the same range and
 * thresholds, differing only in metric value and top label.
 */
package datacontrol.rowGauge;

import java.util.ArrayList;
import java.util.Collection;

public class RowGauge
{
    ArrayList m_records;
    
    public RowGauge()
    {
        init();
    }
    
    static final protected String SALES = "Sales";
    static final protected String QUOTA = "Quota";
    static final protected String FLAT_TV = "Flat TV";
        
    // initialize static data.
    protected void init()
    {
        m_records = new ArrayList();
        // Metric 75 sits in the 1 to 100 range and equals the third threshold of 25, 50, 75.
        m_records.add(new RowGaugeRecord(new Integer(75), SALES, FLAT_TV, new Integer(1),new Integer(100),new Integer(25),new Integer(50),new Integer(75) ));
        m_records.add(new RowGaugeRecord(new Integer(62), QUOTA, FLAT_TV,new Integer(1),new Integer(100),new Integer(25),new Integer(50),new Integer(75) ));
    }
    
    // return RowGaugeRecords
    public Collection getRecords()
    {
        return m_records;
    }
}
