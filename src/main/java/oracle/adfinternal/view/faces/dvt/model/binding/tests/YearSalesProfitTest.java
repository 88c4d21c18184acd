/*
 * Runs the inherited DataAccessTestBase testCase with the arguments YearSalesProfit,
 * yearSalesProfit and graphModel.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class YearSalesProfitTest extends DataAccessTestBase
{
  public YearSalesProfitTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearSalesProfit", "yearSalesProfit", "graphModel");
  }
}
