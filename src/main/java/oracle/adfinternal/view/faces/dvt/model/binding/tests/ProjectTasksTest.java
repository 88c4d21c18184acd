/*
 * Runs GanttTestBase.testCase on projectTasks.projectGanttModel from page definition ProjectTasks,
 * comparing projectTasks.output with projectTasks.base.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class ProjectTasksTest extends GanttTestBase
{
  public ProjectTasksTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("ProjectTasks", "projectTasks", "projectGanttModel");
  }
}
