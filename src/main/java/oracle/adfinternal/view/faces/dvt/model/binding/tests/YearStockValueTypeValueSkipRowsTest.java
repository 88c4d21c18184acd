/*
 * Runs the inherited testCase helper with the YearStockValueTypeValueSkipRows and
 * yearStockValueTypeValueSkipRows identifiers and the graphModel model name.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Unit tests for ValueType=Value with skipped rows
 *
 **/
@SRG
public class YearStockValueTypeValueSkipRowsTest
  extends DataAccessTestBase
{
  public YearStockValueTypeValueSkipRowsTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearStockValueTypeValueSkipRows", "yearStockValueTypeValueSkipRows", "graphModel");
  }
}
