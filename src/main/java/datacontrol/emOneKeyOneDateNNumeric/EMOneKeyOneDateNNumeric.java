/*
 * Builds four fixed records, each pairing a target key with a sample time and two numbers, and
 * serves the same list from getRecords. The records are added in time order, and TargetA occurs
 * twice while TargetB and TargetC occur once each, so keys are not unique.
 */
package datacontrol.emOneKeyOneDateNNumeric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class EMOneKeyOneDateNNumeric {
    protected static final String TARGETA = "TargetA";
    protected static final String TARGETB = "TargetB";
    protected static final String TARGETC = "TargetC";
    
    ArrayList m_records;
    
    public EMOneKeyOneDateNNumeric() {
        init();
    }
    
    /**
     * The times are 03:58:26, 03:58:41, 04:03:27 and 04:03:52 on the same day. The first two are
     * 15 seconds apart and the last two 25 seconds apart. Data1 counts up from 1.0 to 4.0, and
     * data2 rises by 1.1 per record from 7.10.
     */
    protected void init() {
        m_records = new ArrayList();
        // Milliseconds are not reset, so each date carries the millisecond from getInstance.
        Calendar cal = Calendar.getInstance();
        cal.set(2006, Calendar.APRIL, 5, 3, 58, 26);
        Date date1 = cal.getTime();
        cal.set(2006, Calendar.APRIL, 5, 3, 58, 41);
        Date date2 = cal.getTime();
        cal.set(2006, Calendar.APRIL, 5, 4, 3, 27);
        Date date3 = cal.getTime();
        cal.set(2006, Calendar.APRIL, 5, 4, 3, 52);
        Date date4 = cal.getTime();  
        m_records.add(new EMOneKeyOneDateNNumericRecord(TARGETA, date1, new Double(1.0), new Double(7.10)));
        m_records.add(new EMOneKeyOneDateNNumericRecord(TARGETB, date2, new Double(2.0), new Double(8.20)));
        m_records.add(new EMOneKeyOneDateNNumericRecord(TARGETA, date3, new Double(3.0), new Double(9.30)));
        m_records.add(new EMOneKeyOneDateNNumericRecord(TARGETC, date4, new Double(4.0), new Double(10.40)));
    }
    
  
    
    public Collection getRecords() {
        return m_records;
    }
}
