// Stand-in for the framework's scheduling gantt task: a task with a startup (travel) time.
package oracle.adf.view.faces.bi.model;

public interface ScheduleTask extends Task
{
  int getStartupTime();
}
