/*
 * Delegates to the inherited testCase with the ComplexAggQdrSort2 page definition, its
 * complexAggQdrSort2 binding and the pivotTableModel model name, passing no further arguments.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggQdrSort2
 *  
 * Tests the sorting against a QDR
 * 
 */
@Exempt(day=2, month=Month.AUGUST, year=2008)
@SRG
public class ComplexAggQdrSort2Test extends DataAccessTestBase
{
  public ComplexAggQdrSort2Test(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("ComplexAggQdrSort2", "complexAggQdrSort2", "pivotTableModel");
  }
}
