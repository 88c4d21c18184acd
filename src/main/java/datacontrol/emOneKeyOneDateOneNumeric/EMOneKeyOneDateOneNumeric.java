package datacontrol.emOneKeyOneDateOneNumeric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * Returns the collection of EM records.  This data contains CPU parameters, values and timestamps.
*/
public class EMOneKeyOneDateOneNumeric {
    /**
     * Category keys for the records. Each record carries one of these two strings.
     */
    protected static final String PERF = "CPU-Performance"; //$NON-NLS-1$
	protected static final String IO = "CPU-IO";	 //$NON-NLS-1$
	
	ArrayList m_records;

	/**
	 * Creates the em collection data.
	 */
	public EMOneKeyOneDateOneNumeric() {
		init();
	}
	
	/**
	 * Creates the data.  This data represents various CPU parameters, values and timestamps.
	 */
	protected void init(){
		
		m_records = new ArrayList();		
		
		// Calendar.set leaves the milliseconds from the current time in place, so each Date
		// differs slightly from run to run.
		Calendar cal = Calendar.getInstance();
		// This is 5 April 2006 at 03:58:26, local time.
		cal.set(2006, Calendar.APRIL, 05, 03, 58, 26);
		Date date1 = cal.getTime();
		
		cal.set(2006, Calendar.APRIL, 05, 04, 3, 26);
		Date date2 = cal.getTime();
		
		cal.set(2006, Calendar.APRIL, 05, 04, 9, 00);
		Date date3 = cal.getTime();
		
		cal.set(2006, Calendar.APRIL, 05, 04, 9, 30);
		Date date4 = cal.getTime();
		
		cal.set(2006, Calendar.APRIL, 05, 04, 9, 39);
		Date date5 = cal.getTime();
				
		m_records.add(new EMOneKeyOneDateOneNumericRecord(PERF, date1, new Double(11.88)));
		m_records.add(new EMOneKeyOneDateOneNumericRecord(IO, date1, new Double(7.01)));
				
		m_records.add(new EMOneKeyOneDateOneNumericRecord(PERF, date2, new Double(15.96)));
		m_records.add(new EMOneKeyOneDateOneNumericRecord(IO, date2, new Double(4.33)));
				
		m_records.add(new EMOneKeyOneDateOneNumericRecord(PERF, date3, new Double(14.80)));
		// This IO sample has no value. PERF has no samples at date4 or date5, so the two series
		// differ in length.
		m_records.add(new EMOneKeyOneDateOneNumericRecord(IO, date4, null));
		
		m_records.add(new EMOneKeyOneDateOneNumericRecord(IO, date5, new Double(4.02)));
	}

	/**
	 * Returns a collection of EM records.
	 * @return a collection of EM records
	 */
	public Collection getRecords() {
		// Returns the live list, so a caller's changes show up in later calls.
		return m_records;
	}
}
