/*
 * Runs GanttTestBase.testCase on resourceUtilizations.resourceUtilizationGanttModel from page
 * definition ResourceUtilizations, comparing resourceUtilizations.output with
 * resourceUtilizations.base.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class ResourceUtilizationTest extends GanttTestBase
{
  public ResourceUtilizationTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("ResourceUtilizations", "resourceUtilizations", "resourceUtilizationGanttModel");
  }
}
