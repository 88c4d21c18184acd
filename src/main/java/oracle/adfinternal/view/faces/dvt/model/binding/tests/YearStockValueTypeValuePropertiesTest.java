/*
 * Runs the inherited testCase helper with the YearStockValueTypeValueProperties identifiers and
 * pivotTableModel, adding DOUBLE as a one-element string array argument.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Unit tests for ValueProperties.
 *
 **/
@SRG
public class YearStockValueTypeValuePropertiesTest
  extends DataAccessTestBase
{
  public YearStockValueTypeValuePropertiesTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearStockValueTypeValueProperties", "yearStockValueTypeValueProperties",
             "pivotTableModel", new String[] {"DOUBLE"});
  }
}
