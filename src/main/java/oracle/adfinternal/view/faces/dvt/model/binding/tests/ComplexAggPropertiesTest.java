package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Test name: complexAggProperties
 *
 * Tests the setting of properties on a CubicDataAccess
 */
@SRG
public class ComplexAggPropertiesTest extends DataAccessTestBase
{
  public ComplexAggPropertiesTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    // The last argument passes AVG and MAX to the shared test as extra strings.
    testCase("ComplexAggProperties", "complexAggProperties", "pivotTableModel", new String[] {"AVG", "MAX"});
  }
}
