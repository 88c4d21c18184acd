package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Unit tests for ValueProperties with totals.  Tests both with and without
 * a total type being set.
 *
 **/
@SRG
public class YearStockValueTypeValuePropertiesTotalTest
  extends DataAccessTestBase
{
  public YearStockValueTypeValuePropertiesTotalTest(String name)
  {
    super(name);
  }

  public void testWithoutTotalType() throws Exception
  {
    // Uses the binding without a total type. It shares the page definition and the DOUBLE name
    // with the other test, so only the binding differs.
    testCase("YearStockValueTypeValuePropertiesTotal", "yearStockValueTypeValuePropertiesTotal",
             "pivotTableModel", new String[] {"DOUBLE"});
  }
  
  public void testWithTotalType() throws Exception
  {
    // The trailing 1 selects the binding variant that sets a total type.
    testCase("YearStockValueTypeValuePropertiesTotal", "yearStockValueTypeValuePropertiesTotal1",
             "pivotTableModel", new String[] {"DOUBLE"});
  }
}
