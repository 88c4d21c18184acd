// Stand-in for the framework's project gantt task: a task with actual dates, progress and
// sub-tasks.
package oracle.adf.view.faces.bi.model;

import java.util.Date;
import java.util.List;

public interface ProjectTask extends Task
{
  Date getActualStartTime();

  Date getActualEndTime();

  boolean isCritical();

  Date getCompletedThrough();

  int getPercentComplete();

  List<ProjectTask> getSubTasks();
}
