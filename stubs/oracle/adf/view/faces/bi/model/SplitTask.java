// Stand-in for the framework's split task: one segment of a gantt task.
package oracle.adf.view.faces.bi.model;

import java.util.Date;

public interface SplitTask
{
  String getSplitId();

  Date getStartTime();

  Date getEndTime();
}
