package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

/**
 * Tests the construction and attribute values of DVT binding with a Complex aggregation type and qudrant sorting TDV case
 */
@SRG
@Exempt(year=2008,
        month=Month.AUGUST,
        day=2)
public class ComplexAggQdrSort4Test extends DataAccessTestBase
{
  public ComplexAggQdrSort4Test(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    // Evaluates complexAggQdrSort4.pivotTableModel and compares its dump with
    // complexAggQdrSort4.base in this package.
    testCase("ComplexAggQdrSort4", "complexAggQdrSort4", "pivotTableModel");
  }
}
