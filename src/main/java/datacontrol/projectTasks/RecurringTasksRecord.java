package datacontrol.projectTasks;

import java.util.Date;

/**
 * One occurrence of a recurring task, with its own id, sub-type and time span. The sub-type is
 * free text, and several occurrences may share one. Nothing checks that the start comes before the
 * end.
 */
public class RecurringTasksRecord
{
  private String m_id;
  private String m_subType;
  private Date m_startTime;
  private Date m_endTime;

  /**
   * Creates a Recurring Task Records.
   */
  public RecurringTasksRecord(String id, String subType, Date startTime, Date endTime)
  {
    m_id = id;
    m_subType = subType;
    m_startTime = startTime;
    m_endTime = endTime;
  }

  /**
   * Unique id of the recurring task.
   * @return the id of the recurring task.
   */
  public String getId()
  {
    return m_id;
  }

  public String getSubType()
  {
    return m_subType;
  }


  /**
   * Start time of the recurring task.
   * @return start time of the recurring task
   */
  public Date getStartTime()
  {
    return m_startTime;
  }

  /**
   * End time of the recurring task.
   * @return end time of the recurring task
   */
  public Date getEndTime()
  {
    return m_endTime;
  }
}
