package datacontrol.projectTasks;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adds actual dates, progress, a critical flag and child tasks to TasksRecord. Until set, percent
 * is 0, critical is false, and the actual and completed-through dates are null.
 */
public class ProjectTasksRecord extends TasksRecord
{
  private Date m_actualStartDate;
  private Date m_actualEndDate;
  private int  m_percentComplete;
  private Date m_completedThrough;
  private boolean m_critical;

  private ArrayList m_subTasks; //NOTE: These are ProjectTasksRecords

  /**
   * Creates a Tasks Records.
   */
  public ProjectTasksRecord(String id, String name, String type, Date startDate, Date endDate)
  {
    super(id,name,type,startDate,endDate);
    m_subTasks = new ArrayList(10);
  }

  /**
   * Creates a Tasks Records.
   */
  public ProjectTasksRecord(String id, String name, String type, Date startDate, Date endDate, Date actualStartDate, Date actualEndDate)
  {
    // Delegates first so the sub-task list exists before the actual dates are stored.
    this(id,name,type,startDate,endDate);
    m_actualStartDate = actualStartDate;
    m_actualEndDate = actualEndDate;
  }

  /**
   * The date through which the task has been completed.
   * @return the date through which the task has been completed
   */
  public Date getCompletedThroughDate()
  {
    return m_completedThrough;
  }

  /**
   * Sets the date through which the task has been completed.
   */
  public void setCompletedThroughDate(Date completedThrough)
  {
    m_completedThrough = completedThrough;
  }

  public boolean isCriticalTask()
  {
    return m_critical;
  }

  public void setCriticalTask(boolean critical)
  {
    m_critical = critical;
  }

  /**
   * Percent the task is complete.
   * @return the percent the task is complete
   */
  public int getPercentDone()
  {
    return m_percentComplete;
  }

  /**
   * Sets the task percent complete.
   */
  public void setPercentDone(int percent)
  {
    // No range check is made, so any int is stored, including negatives and values above 100.
    m_percentComplete = percent;
  }

  /**
   * Optional actual task start date.
   * @return the optional actual task start date
   */
  public Date getActualStartDate()
  {
    return m_actualStartDate;
  }

  /**
   * Optional actual task end date.
   * @return the optional actual task end date
   */
  public Date getActualEndDate()
  {
    return m_actualEndDate;
  }

  /**
   * Adds the sub-task on the tasks record.
   */
  public void addSubTaskRecord(ProjectTasksRecord task)
  {
    // The same record can be added more than once, and there is no cycle check.
    m_subTasks.add(task);
  }

  /**
   * Returns the sub-task records.
   * @return the sub-task records
   */
  public ArrayList getSubTaskRecords()
  {
    // Returns the live list, so additions made through it show on this record.
    return m_subTasks;
  }

}
