package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggInitDrill
 *
 * This tests the creation of a cube with an initial drill
 */
@Exempt(day=8, month=Month.MAY, year=2009)
@SRG
public class ComplexAggInitDrillTest extends DataAccessTestBase
{
  public ComplexAggInitDrillTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    // Arguments are the page definition, the binding and the model name, in that order.
    testCase("ComplexAggInitDrill", "complexAggInitDrill", "pivotTableModel");
  }
}
