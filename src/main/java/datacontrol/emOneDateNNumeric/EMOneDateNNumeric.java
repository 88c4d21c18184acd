/*
 * Builds three fixed sample records, each a timestamp with two metric values, and returns the same
 * list from getRecords. One Calendar is reused to make the three dates in turn.
 */
package datacontrol.emOneDateNNumeric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class EMOneDateNNumeric {
    protected static final String MET1 = "Metric 1";
    protected static final String MET2 = "Metric 2";
    
    ArrayList m_records;
    
    public EMOneDateNNumeric() {
        init();
    }
    
    /**
     * The three samples fall five minutes apart, at 03:58:26, 04:03:26 and 04:08:26. Metric 2 is
     * half of metric 1 in each, for example 10 and 5. Each getTime returns a new Date, so later
     * set calls do not alter dates already taken.
     */
    protected void init() {
        m_records = new ArrayList();
        // Dates are in the default time zone. set leaves milliseconds untouched, so they come from
        // the moment of getInstance.
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so the APRIL constant selects the fourth month.
        cal.set(2006, Calendar.APRIL, 5, 3, 58, 26);
        Date date1 = cal.getTime();
        cal.set(2006, Calendar.APRIL, 5, 4, 3, 26);
        Date date2 = cal.getTime();
        cal.set(2006, Calendar.APRIL, 5, 4, 8, 26);
        Date date3 = cal.getTime();
        m_records.add(new EMOneDateNNumericRecord(date1
                ,
                new Double(10),
                new Double(5)));
        m_records.add(new EMOneDateNNumericRecord(date2, new Double(20), new Double(10)));
        m_records.add(new EMOneDateNNumericRecord(date3, new Double(30), new Double(15)));
    }
    

    
    public Collection getRecords() {
        return m_records;
    }
}
