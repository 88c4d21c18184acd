/*
 * Checks the graph model of the departmentSalaryBonusGroupTotal binding against its stored base
 * file, using the shared driver's standard dumps.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class DepartmentSalaryBonusGroupTotalTest extends DataAccessTestBase
{
  public DepartmentSalaryBonusGroupTotalTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    testCase("DepartmentSalaryBonusGroupTotal", "departmentSalaryBonusGroupTotal", "graphModel");
  }
}
