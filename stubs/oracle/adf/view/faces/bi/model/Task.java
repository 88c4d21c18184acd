// Stand-in for the framework's gantt task: a task bar read, role by role, from a data control
// record (see RoleHandler).
package oracle.adf.view.faces.bi.model;

import java.util.Date;
import java.util.List;

public interface Task
{
  String getTaskId();

  String getTaskType();

  Date getStartTime();

  Date getEndTime();

  String getLabel();

  String getIcon1();

  String getIcon2();

  String getIcon3();

  /**
   * -1 when the page definition maps no alignment.
   */
  int getLabelAlign();

  int getIconAlign();

  List<SplitTask> getSplitTasks();

  List<Dependency> getDependencies();

  List<RecurringTask> getRecurringTasks();
}
