package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

/**
 * Tests the construction and attribute values of DVT binding with a Complex aggregation type and qudrant sorting TDV case
 */
@SRG
@Exempt(year=2008,
        month=Month.JUNE,
        day=18)
public class ComplexAggQdrSortTest extends DataAccessTestBase
{
  public ComplexAggQdrSortTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    // Uses the same flow as the other quadrant sort case; the binding name also names the .base
    // and .output files.
    testCase("ComplexAggQdrSort", "complexAggQdrSort", "pivotTableModel");
  }
}
