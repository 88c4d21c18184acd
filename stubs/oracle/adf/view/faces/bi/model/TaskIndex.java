// Stand-in for the framework's task index: a gantt tree model whose rows are tasks.
package oracle.adf.view.faces.bi.model;

public interface TaskIndex
{
  /**
   * The task of the current row.
   */
  Task getTask();
}
