/*
 * Runs GanttTestBase.testCase on schedulingResources.schedulingGanttModel from page definition
 * SchedulingResources, comparing schedulingResources.output with schedulingResources.base.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class SchedulingResourcesTest extends GanttTestBase
{
  public SchedulingResourcesTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("SchedulingResources", "schedulingResources", "schedulingGanttModel");
  }
}
