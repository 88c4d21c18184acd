/*
 * Runs the inherited testCase helper with the YearStockHiLoClose and yearStockHiLoClose
 * identifiers and the graphModel model name.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Unit tests for HiLoClose
 *
 **/
@SRG
public class YearStockHiLoCloseTest
  extends DataAccessTestBase
{
  public YearStockHiLoCloseTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearStockHiLoClose", "yearStockHiLoClose", "graphModel");
  }
}
