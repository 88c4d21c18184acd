/*
 * Extends TasksRecord with an integer travel time; the id, name, type and both dates go to the
 * parent constructor unchanged.
 */
package datacontrol.schedulingResources;

import datacontrol.projectTasks.TasksRecord;

import java.util.Date;

public class SchedulingTasksRecord extends TasksRecord
{
	public SchedulingTasksRecord(String id, String name, String type, Date startDate, Date endDate, int travelTime)
	{
		super(id, name, type, startDate, endDate);
		m_travelTime = travelTime;
	}

	public int getTravelTime()
	{
		return m_travelTime;
	}

	private int m_travelTime;
}
