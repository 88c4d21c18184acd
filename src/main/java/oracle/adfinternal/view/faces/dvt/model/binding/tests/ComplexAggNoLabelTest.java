package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggNoLabel
 *
 * This test the filtering of labels out of the cube results set
 */
@Exempt(day=9, month=Month.JULY, year=2008)
@SRG
public class ComplexAggNoLabelTest extends DataAccessTestBase
{
  public ComplexAggNoLabelTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    // Arguments are the page definition, the binding and the model name, in that order.
    testCase("ComplexAggNoLabel", "complexAggNoLabel", "pivotTableModel");
  }
}
