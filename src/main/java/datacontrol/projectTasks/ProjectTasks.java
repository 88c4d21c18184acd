/*
 * Builds a fixed sample of project tasks: two summary tasks with children, a task split into two
 * segments, a task with separate actual dates and a task with five recurring segments. init
 * creates each record, attaches children and segments, puts only the top-level records in
 * m_records and then links "fs" dependencies between tasks. Every date passes through parseDate
 * and its shared MM/dd/yyyy format, and getRecords returns the top-level list.
 */
package datacontrol.projectTasks;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Returns the collection of ProjectTasks records.  This data contains a hierarchy of summary and normal tasks with dependencies.
*/
public class ProjectTasks
{
  protected ArrayList<ProjectTasksRecord> m_records;

  public ProjectTasks()
  {
    init();
  }

  protected void init()
  {
    ProjectTasksRecord _record1 = new ProjectTasksRecord("t1", "Project 1", "Summary", parseDate("05/15/2007"), parseDate("08/20/2007"));
    _record1.setLeftIcon("left");
    _record1.setCriticalTask(true);

    ProjectTasksRecord _record2 = new ProjectTasksRecord("t2", "Task A-P1", "Normal", parseDate("05/15/2007"), parseDate("06/20/2007"));
    _record2.setRightIcon("right");

    ProjectTasksRecord _record3 = new ProjectTasksRecord("t3", "Task C-P1", "Normal", parseDate("06/27/2007"), parseDate("07/15/2007"));
    _record3.setPercentDone(75);
    _record3.setCompletedThroughDate(parseDate("07/01/2007"));
    _record3.setLabel("75%");

    ProjectTasksRecord _record4 = new ProjectTasksRecord("t4", "Task D-P1", "Normal", parseDate("08/20/2007"), parseDate("09/20/2007"));

    // A milestone uses the same date for both start and end.
    ProjectTasksRecord _record8 = new ProjectTasksRecord("t8", "Milestone 1", "Milestone", parseDate("06/20/2007"), parseDate("06/20/2007"));
    _record8.setMiddleIcon("middle");

    _record1.addSubTaskRecord(_record2);
    _record1.addSubTaskRecord(_record3);
    _record1.addSubTaskRecord(_record4);
    _record1.addSubTaskRecord(_record8);

    ProjectTasksRecord _record5 = new ProjectTasksRecord("t5", "Project 3", "Summary", parseDate("04/20/2007"), parseDate("07/20/2007"));

    ProjectTasksRecord _record6 = new ProjectTasksRecord("t6", "Task A-P3", "Normal", parseDate("04/10/2007"), parseDate("06/20/2007"));
    _record6.setCriticalTask(true);

    ProjectTasksRecord _record7 = new ProjectTasksRecord("t7", "Task B-P3", "Normal", parseDate("06/20/2007"), parseDate("07/20/2007"));

    _record5.addSubTaskRecord(_record6);
    _record5.addSubTaskRecord(_record7);

    ProjectTasksRecord _record9 = new ProjectTasksRecord("t9", "Split Task", "Normal", parseDate("05/20/2007"), parseDate("06/28/2007"));
    _record9.addSplitTaskRecord(new SplitTasksRecord("s1", parseDate("05/20/2007"), parseDate("06/01/2007")));
    _record9.addSplitTaskRecord(new SplitTasksRecord("s2", parseDate("06/15/2007"), parseDate("06/28/2007")));

    // The seven-argument constructor adds actual dates beside the planned ones: actual start 05/21
    // is one day after planned 05/20, and actual end 06/04 is two days after planned 06/02.
    ProjectTasksRecord _record10 = new ProjectTasksRecord("v1", "Variance Task", "Normal", parseDate("05/20/2007"), parseDate("06/02/2007"), parseDate("05/21/2007"), parseDate("06/04/2007"));
    _record10.setCompletedThroughDate(parseDate("05/29/2007"));
    _record10.setCriticalTask(true);

    ProjectTasksRecord _record11 = new ProjectTasksRecord("r1", "Recurring Task", "Normal", parseDate("04/01/2007"), parseDate("04/30/2007"));
    // Segments start a week apart and span two days each; w4 and w5 share "type4", so subtypes
    // need not be unique.
    _record11.addRecurringTaskRecord( new RecurringTasksRecord("w1", "type1", parseDate("04/01/2007"), parseDate("04/02/2007")));
    _record11.addRecurringTaskRecord( new RecurringTasksRecord("w2", "type2", parseDate("04/08/2007"), parseDate("04/09/2007")));
    _record11.addRecurringTaskRecord( new RecurringTasksRecord("w3", "type3", parseDate("04/15/2007"), parseDate("04/16/2007")));
    _record11.addRecurringTaskRecord( new RecurringTasksRecord("w4", "type4", parseDate("04/22/2007"), parseDate("04/23/2007")));
    _record11.addRecurringTaskRecord( new RecurringTasksRecord("w5", "type4", parseDate("04/29/2007"), parseDate("04/30/2007")));

    // Only five records enter the list; t2, t3, t4, t6, t7 and t8 are reachable solely through
    // their parent's sub-task list.
    m_records = new ArrayList<ProjectTasksRecord>(10);
    m_records.add(_record1);
    m_records.add(_record5);
    m_records.add(_record9);
    m_records.add(_record10);
    m_records.add(_record11);

    // Links run after the tree exists and may cross summaries, as t7 under Project 3 feeds t4
    // under Project 1. Each link is stored on both ends, so t4 ends with three entries and t3 with
    // two.
    addRelationship(_record2, _record4);
    addRelationship(_record7, _record4);
    addRelationship(_record3, _record4);
    addRelationship(_record6, _record3);
  }

  private void addRelationship(ProjectTasksRecord record1, ProjectTasksRecord record2)
  {
    // One DependentsRecord instance is shared by both tasks, with the source id first and the
    // target id second.
    DependentsRecord _dep = new DependentsRecord(record1.getId(), record2.getId(), "fs");
    record1.addDependentRecord(_dep);
    record2.addDependentRecord(_dep);
  }

  /**
   * Returns a collection of Tasks records.
   * @return a collection of Tasks records
   */
  public Collection getRecords()
  {
    return m_records;
  }

  private Date parseDate(String date)
  {
    try
    {
      // SimpleDateFormat is lenient by default, so an out-of-range month such as 13 rolls into the
      // next year instead of failing.
      return s_format.parse(date);
    }
    catch (ParseException psx)
    {
      // A string that cannot be parsed yields null, which the record then stores as its date.
      return null;
    }
  }

  private static final DateFormat s_format = new SimpleDateFormat("MM/dd/yyyy");
}
