// Stand-in for the framework's scheduling resource: working hours and days, and its tasks.
package oracle.adf.view.faces.bi.model;

import java.util.List;

public interface Resource extends BaseResource
{
  String getWorkingStartTime();

  String getWorkingEndTime();

  /**
   * java.util.Calendar day numbers (1 is Sunday).
   */
  int[] getWorkingDaysOfTheWeek();

  List<ScheduleTask> getTasks();
}
