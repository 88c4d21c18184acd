package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Tests the construction and attribute values of DVT binding with a Complex aggregation type
 */
@SRG
public class ComplexAggTest extends DataAccessTestBase
{
  public ComplexAggTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    // The binding name selects both the evaluated binding and the complexAgg.base file it is
    // compared against.
    testCase("ComplexAgg", "complexAgg", "pivotTableModel");
  }
}
