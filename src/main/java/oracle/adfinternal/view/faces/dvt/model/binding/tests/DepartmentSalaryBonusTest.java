/*
 * Compares the standard cube dumps of the departmentSalaryBonus binding's graph model with its
 * stored base file.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class DepartmentSalaryBonusTest extends DataAccessTestBase
{
  public DepartmentSalaryBonusTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    testCase("DepartmentSalaryBonus", "departmentSalaryBonus", "graphModel");
  }
}
