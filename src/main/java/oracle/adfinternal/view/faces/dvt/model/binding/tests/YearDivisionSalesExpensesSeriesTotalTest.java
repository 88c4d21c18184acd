/*
 * Runs the inherited DataAccessTestBase testCase with YearDivisionSalesExpensesSeriesTotal,
 * yearDivisionSalesExpensesSeriesTotal and graphModel, the model argument shared by the Year
 * tests.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class YearDivisionSalesExpensesSeriesTotalTest extends DataAccessTestBase
{
  public YearDivisionSalesExpensesSeriesTotalTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearDivisionSalesExpensesSeriesTotal", "yearDivisionSalesExpensesSeriesTotal", "graphModel");
  }
}
