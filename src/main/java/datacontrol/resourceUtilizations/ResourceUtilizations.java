/*
 * Builds a fixed, in-memory tree of resources and their hours per time bucket, and exposes its
 * top-level entries through getRecords. The constructor calls init, which creates each resource,
 * attaches its bucket records, nests some resources under others and then stores the roots.
 * parseDate turns the fixed date strings into Date values through one shared pattern.
 */
package datacontrol.resourceUtilizations;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class ResourceUtilizations
{
	public ResourceUtilizations()
	{
		// init is protected and called from the constructor, so an override runs before a
		// subclass's own field initialisers.
		init();
	}

	protected void init()
	{

		ResourcesRecord _r1 = new ResourcesRecord("r1", "Martin Fellows");
		TimeBucketsRecord _t11 = new TimeBucketsRecord(parseDate("12/21/2006"), 8.0, 4.0, 12.0);
		_r1.addTimeBucketRecord(_t11);
				
		ResourcesRecord _r2 = new ResourcesRecord("r2", "Oscar Trent");
		TimeBucketsRecord _t21 = new TimeBucketsRecord(parseDate("12/21/2006"), 4.0, 8.0, 14.0);
		_r2.addTimeBucketRecord(_t21);

		

		ResourcesRecord _r3 = new ResourcesRecord("r3", "Nora Quill");
        TimeBucketsRecord _t31 = new TimeBucketsRecord(parseDate("12/21/2006"), 8.0, 0, 8.0);
		TimeBucketsRecord _t32 = new TimeBucketsRecord(parseDate("12/21/2006"), 0, 8.0, 8.0);
		_r3.addTimeBucketRecord(_t31);
		_r3.addTimeBucketRecord(_t32);
		// r3 and r4 are never put in m_records; they are reachable only as sub-resources of r2.
		_r2.addSubresourceRecord(_r3);

		ResourcesRecord _r4 = new ResourcesRecord("r4", "Paul Hendry");
		TimeBucketsRecord _t41 = new TimeBucketsRecord(parseDate("12/21/2006"), 4.0, 4.0, 0);
		TimeBucketsRecord _t42 = new TimeBucketsRecord(parseDate("12/21/2006"), 8.0, 8.0, 16.0);
		_r4.addTimeBucketRecord(_t41);
		_r4.addTimeBucketRecord(_t42);
		_r2.addSubresourceRecord(_r4);
				
		// Only r1 and r2 are roots, which matches the initial capacity of 2.
		m_records = new ArrayList<ResourcesRecord>(2);
		m_records.add(_r1);
		m_records.add(_r2);
	}

	public Collection getRecords()
	{
		return m_records;
	}

	private Date parseDate(String date)
	{
		try
		{
			return s_format.parse(date);
		}
		catch (ParseException psx)
		{
			// A string that doesn't match the pattern gives a null date rather than an exception,
			// so the bucket is still created.
			return null;
		}
	}

	protected ArrayList<ResourcesRecord> m_records;
	private static final DateFormat s_format = new SimpleDateFormat("MM/dd/yyyy");
}
