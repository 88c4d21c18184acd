/*
 * Runs the inherited testCase twice against the ComplexAggPropertiesTotal page definition with the
 * same AVG and MAX strings. The two tests differ only in binding name: complexAggPropertiesTotal
 * versus complexAggPropertiesTotal1.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Test name: complexAggPropertiesTotal and complexAggPropertiesTotal1
 *
 * Tests totals with and without an aggregation type
 */
@SRG
public class ComplexAggPropertiesTotalTest extends DataAccessTestBase
{
  public ComplexAggPropertiesTotalTest(String name)
  {
    super(name);
  }

  public void testTotalWithoutAggType() throws Exception
  {
    testCase("ComplexAggPropertiesTotal", "complexAggPropertiesTotal", "pivotTableModel", new String[] {"AVG", "MAX"});
  }

  public void testTotalWithAggType() throws Exception
  {
    testCase("ComplexAggPropertiesTotal", "complexAggPropertiesTotal1", "pivotTableModel", new String[] {"AVG", "MAX"});
  }
}
