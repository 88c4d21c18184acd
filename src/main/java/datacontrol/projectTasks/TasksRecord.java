package datacontrol.projectTasks;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base task record: id, name, type and dates, plus lists of splits, dependencies and recurring
 * parts, a label and three icon slots.
 */
public class TasksRecord
{
  private String m_id;
  private String m_name;
  private String m_type; // Summary, Milestone, Normal

  private Date m_startDate;
  private Date m_endDate;

  private ArrayList m_splitTasks;
  private ArrayList m_dependents;
  private ArrayList m_recurringTasks;

  private String m_label;
  private String m_icon1;
  private String m_icon2;
  private String m_icon3;

  private int m_labelAlign;
  private int m_iconAlign;

  /**
   * Creates a Tasks Records.
   */
  public TasksRecord(String id, String name, String type, Date startDate, Date endDate)
  {
    m_id = id;
    m_name = name;
    m_type = type;
    m_startDate = startDate;
    m_endDate = endDate;

    // The three lists start empty rather than null, so callers can iterate over them without a
    // null check.
    m_splitTasks = new ArrayList(10);
    m_dependents = new ArrayList(10);
    m_recurringTasks = new ArrayList(10);
  }

  /**
   * Adds the split task on the tasks record. Optional.
   */
  public void addSplitTaskRecord(SplitTasksRecord task)
  {
    m_splitTasks.add(task);
  }

  /**
   * Adds the dependency on the tasks record.
   */
  public void addDependentRecord(DependentsRecord dependent)
  {
    // No duplicate check is made; adding the same record twice lists it twice.
    m_dependents.add(dependent);
  }

  /**
   * Adds the recurring task on the tasks record. Optional.
   */
  public void addRecurringTaskRecord(RecurringTasksRecord recurringTask)
  {
    m_recurringTasks.add(recurringTask);
  }


  /**
   * Unique id of the tasks record.  Read-only.
   * @return the id of the tasks record
   */
  public String getId()
  {
    return m_id;
  }

  /**
   * Name of the tasks record.  Read-only.
   * @return the name of the tasks record
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Tasks record type.  Read-only.
   * @return the tasks record type
   */
  public String getType()
  {
    return m_type;
  }


  /**
   * Task start date.
   * @return the task start date
   */
  public Date getStartDate()
  {
    return m_startDate;
  }

  /**
   * Task end date.
   * @return the task end date
   */
  public Date getEndDate()
  {
    return m_endDate;
  }

  /**
   * Returns the split task records.
   * @return the split task records
   */
  public ArrayList getSplitTaskRecords()
  {
    // These getters return the live lists, so a caller's changes show up on this record.
    return m_splitTasks;
  }

  /**
   * Returns the dependent records.
   * @return the dependent records
   */
  public ArrayList getDependentRecords()
  {
    return m_dependents;
  }


  /**
   * Returns the recurring task records.
   * @return the recurring task records
   */
  public ArrayList getRecurringTaskRecords()
  {
    return m_recurringTasks;
  }


  /**
   * Sets the label text.
   */
  public void setLabel(String label)
  {
    m_label = label;
  }

  /**
   * Returns the label text.
   * @return the label text
   */
  public String getLabel()
  {
    return m_label;
  }


  /**
   * Sets the left icon text.
   */
  public void setLeftIcon(String icon1)
  {
    // The icons and the label stay null until they are set.
    m_icon1 = icon1;
  }

  /**
   * Returns the left icon text.
   * @return the left icon text
   */
  public String getLeftIcon()
  {
    return m_icon1;
  }


  /**
   * Sets the middle icon text.
   */
  public void setMiddleIcon(String icon2)
  {
    m_icon2 = icon2;
  }

  /**
   * Returns the middle icon text.
   * @return the middle icon text
   */
  public String getMiddleIcon()
  {
    return m_icon2;
  }


  /**
   * Sets the right icon text.
   */
  public void setRightIcon(String icon3)
  {
    m_icon3 = icon3;
  }

  /**
   * Returns the right icon text.
   * @return the right icon text
   */
  public String getRightIcon()
  {
    return m_icon3;
  }


  /**
   * Where the label will be aligned relative to the task bar.
   * @return where the label will be aligned relative to the task bar
   */
  public int getLabelAlignment()
  {
    // Always 2 for every record; no setter changes it.
    return 2;
  }


  /**
   * Where the icons will be aligned relative to the task bar.
   * @return where the icons will be aligned relative to the task bar.
   */
  public int getIconAlignment()
  {
    // Always 2 for every record; no setter changes it.
    return 2;
  }

}
