package datacontrol.projectTasks;

import java.util.Date;

/**
 * One segment of a split task. ProjectTasks gives its segments in date order with a gap between
 * them, but nothing here enforces order or prevents overlap.
 */
public class SplitTasksRecord
{
  private String m_id;
  private Date m_startTime;
  private Date m_endTime;

  /**
   * Creates a Split Task Records.
   */
  public SplitTasksRecord(String id, Date startTime, Date endTime)
  {
    m_id = id;
    m_startTime = startTime;
    m_endTime = endTime;
  }

  /**
   * Unique id of the task split.
   * @return the id of the task split.
   */
  public String getId()
  {
    return m_id;
  }

  /**
   * Start time of the task split.
   * @return start time of the task split
   */
  public Date getStartTime()
  {
    return m_startTime;
  }

  /**
   * End time of the task split.
   * @return end time of the task split
   */
  public Date getEndTime()
  {
    return m_endTime;
  }
}
