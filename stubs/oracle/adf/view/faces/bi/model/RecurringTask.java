// Stand-in for the framework's recurring task: one occurrence of a gantt task that repeats.
package oracle.adf.view.faces.bi.model;

import java.util.Date;

public interface RecurringTask
{
  String getRecurringTaskId();

  String getSubType();

  Date getStartTime();

  Date getEndTime();
}
