/*
 * Holds one schedulable resource: id, name, working start and end times kept as plain strings, a
 * list of task records, and a list of child resources that can nest further.
 */
package datacontrol.schedulingResources;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Record for a single resource with its working hours, tasks and sub-resources.
 */
public class ResourcesRecord
{

	public ResourcesRecord(String id, String name, String workingStartTime, String workingEndTime)
	{
		m_id = id;
		m_name = name;
		m_workingStartTime = workingStartTime;
		m_workingEndTime = workingEndTime;
		m_tasks = new ArrayList(10);
		m_subResources = new ArrayList(10);
	}

	public String getId()
	{
		return m_id;
	}

	public String getName()
	{
		return m_name;
	}

	/**
	 * The time is returned exactly as passed in, for example "06:00"; nothing here parses or
	 * checks it.
	 */
	public String getStartTime()
	{
		return m_workingStartTime;
	}

	public String getEndTime()
	{
		return m_workingEndTime;
	}

	public void addTaskRecord(SchedulingTasksRecord record)
	{
		m_tasks.add(record);
	}

	public ArrayList getTaskRecords()
	{
		return m_tasks;
	}

	public void addSubresourceRecord(ResourcesRecord record)
	{
		m_subResources.add(record);
	}

	public ArrayList getSubresourceRecords()
	{
		return m_subResources;
	}

	public int[] getWorkingDaysOfWeek()
	{
		// Every resource reports the same four days, Monday to Thursday, whatever its own data,
		// and a new array is built on each call.
		return new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY};
	}

	private String m_id;

	private String m_name;

	private String m_workingStartTime;

	private String m_workingEndTime;

	private ArrayList m_tasks;

	private ArrayList m_subResources;

}
