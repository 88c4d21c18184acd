/*
 * Runs the inherited DataAccessTestBase testCase with the arguments YearDivisionSales,
 * yearDivisionSales and graphModel.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class YearDivisionSalesTest extends DataAccessTestBase
{
  public YearDivisionSalesTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearDivisionSales", "yearDivisionSales", "graphModel");
  }
}
