/*
 * Builds a fixed, in-memory tree of schedulable resources, each with working hours and dated
 * tasks, and exposes its top-level entries through getRecords. The constructor calls init, which
 * creates resources and tasks in one pass, attaches tasks to their resource, nests some resources
 * under a parent and finally collects the roots. parseDate converts each date-and-time string
 * through one shared 24-hour pattern.
 */
package datacontrol.schedulingResources;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class SchedulingResources
{
	public SchedulingResources()
	{
		// init is protected and called from the constructor, so an override runs before a
		// subclass's own field initialisers.
		init();
	}

	protected void init()
	{

		// Create resource Records and populate as appropriate.
		ResourcesRecord _r1 = new ResourcesRecord("r1", "Martin Fellows", "06:00", "15:00");
		// The last argument is the travel time; the dates are parsed down to the minute, so this
		// task runs from 14:00 to 15:30, an hour and a half.
		SchedulingTasksRecord _t11 = new SchedulingTasksRecord("t11", "SchedulingTasksRecord 1", "Hibbings West", parseDate("12/21/2006 14:00"), parseDate("12/21/2006 15:30"), 0);
		_r1.addTaskRecord(_t11);

		ResourcesRecord _r2 = new ResourcesRecord("r2", "Oscar Trent", "07:00", "16:00");
		SchedulingTasksRecord _t21 = new SchedulingTasksRecord("t21", "SchedulingTasksRecord 1", "Cymer Inc.", parseDate("12/21/2006 09:00"), parseDate("12/21/2006 10:30"), 30);
		_r2.addTaskRecord(_t21);

		ResourcesRecord _r3 = new ResourcesRecord("r3", "Nora Quill", "14:00", "16:00");
		SchedulingTasksRecord _t31 = new SchedulingTasksRecord("t31", "SchedulingTasksRecord 1", "Hibbings West", parseDate("12/21/2006 10:30"), parseDate("12/21/2006 11:15"), 20);
		SchedulingTasksRecord _t32 = new SchedulingTasksRecord("t32", "SchedulingTasksRecord 2", "Hibbings West", parseDate("12/21/2006 12:30"), parseDate("12/21/2006 13:30"), 20);
		_r3.addTaskRecord(_t31);
		_r3.addTaskRecord(_t32);
		// r3 and r4 become children of r2 and are left out of the root list, so they are found
		// only by walking r2's sub-resources.
		_r2.addSubresourceRecord(_r3);

		ResourcesRecord _r4 = new ResourcesRecord("r4", "Paul Hendry", "06:00", "15:00");
		SchedulingTasksRecord _t41 = new SchedulingTasksRecord("t41", "SchedulingTasksRecord 1", "Harwell", parseDate("12/21/2006 09:30"), parseDate("12/21/2006 10:30"), 0);
		SchedulingTasksRecord _t42 = new SchedulingTasksRecord("t42", "SchedulingTasksRecord 2", "Service.com", parseDate("12/21/2006 15:00"), parseDate("12/21/2006 16:30"), 15);
		_r4.addTaskRecord(_t41);
		_r4.addTaskRecord(_t42);
		_r2.addSubresourceRecord(_r4);

		ResourcesRecord _r5 = new ResourcesRecord("r5", "Irene Voss", "06:00", "15:00");
		SchedulingTasksRecord _t51 = new SchedulingTasksRecord("t51", "SchedulingTasksRecord 1", "Hewitt Pacific", parseDate("12/21/2006 13:00"), parseDate("12/21/2006 14:30"), 0);
		_r5.addTaskRecord(_t51);

		ResourcesRecord _r6 = new ResourcesRecord("r6", "Carl Webber", "06:00", "15:00");
		SchedulingTasksRecord _t61 = new SchedulingTasksRecord("t61", "SchedulingTasksRecord 1", "Harwell", parseDate("12/21/2006 10:00"), parseDate("12/21/2006 11:00"), 0);
		_r6.addTaskRecord(_t61);

		ResourcesRecord _r7 = new ResourcesRecord("r7", "Helena Brandt", "06:00", "15:00");
		SchedulingTasksRecord _t71 = new SchedulingTasksRecord("t71", "SchedulingTasksRecord 1", "State Machine", parseDate("12/21/2006 13:00"), parseDate("12/21/2006 14:30"), 0);
		_r7.addTaskRecord(_t71);
		// r6 is the second parent; r7 and r8 hang under it in the order they are added.
		_r6.addSubresourceRecord(_r7);

		ResourcesRecord _r8 = new ResourcesRecord("r8", "Lucy Farrow", "06:00", "15:00");
		SchedulingTasksRecord _t81 = new SchedulingTasksRecord("t81", "SchedulingTasksRecord 1", "Hewitt Pacific", parseDate("12/21/2006 11:15"), parseDate("12/21/2006 12:30"), 0);
		SchedulingTasksRecord _t82 = new SchedulingTasksRecord("t82", "SchedulingTasksRecord 2", "Hewitt Pacific", parseDate("12/21/2006 13:30"), parseDate("12/21/2006 15:00"), 15);
		SchedulingTasksRecord _t83 = new SchedulingTasksRecord("t83", "SchedulingTasksRecord 3", "Johnson", parseDate("12/21/2006 15:15"), parseDate("12/21/2006 16:00"), 0);
		_r8.addTaskRecord(_t81);
		_r8.addTaskRecord(_t82);
		_r8.addTaskRecord(_t83);
		_r6.addSubresourceRecord(_r8);

		// Add resource records to root list.
		m_records = new ArrayList<ResourcesRecord>(10);
		m_records.add(_r1);
		m_records.add(_r2);
		m_records.add(_r5);
		m_records.add(_r6);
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
			// A string that doesn't match the pattern gives a null date, so the task is still
			// built and the error is not reported.
			return null;
		}
	}

	protected ArrayList<ResourcesRecord> m_records;

	/**
	 * HH reads hours 0 to 23, so "15:30" parses as mid-afternoon without an AM/PM marker.
	 */
	private static final DateFormat s_format = new SimpleDateFormat("MM/dd/yyyy HH:mm");
}
