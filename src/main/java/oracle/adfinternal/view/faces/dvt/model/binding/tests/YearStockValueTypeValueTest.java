/*
 * Runs the inherited testCase helper with the YearStockValueTypeValue and yearStockValueTypeValue
 * identifiers and the graphModel model name.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Unit tests for ValueType=Value
 *
 **/
@SRG
public class YearStockValueTypeValueTest
  extends DataAccessTestBase
{
  public YearStockValueTypeValueTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearStockValueTypeValue", "yearStockValueTypeValue", "graphModel");
  }
}
