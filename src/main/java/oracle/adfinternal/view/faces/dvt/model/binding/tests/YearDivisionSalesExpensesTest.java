/*
 * Runs the inherited DataAccessTestBase testCase with the arguments YearDivisionSalesExpenses,
 * yearDivisionSalesExpenses and graphModel.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class YearDivisionSalesExpensesTest extends DataAccessTestBase
{
  public YearDivisionSalesExpensesTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearDivisionSalesExpenses", "yearDivisionSalesExpenses", "graphModel");
  }
}
