/*
 * Delegates to the inherited testCase with the ComplexAggInitDrillInsert page definition, its
 * complexAggInitDrillInsert binding and the pivotTableModel model name.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggInitDrillInsert
 */
@Exempt(day=8, month=Month.MAY, year=2009)
@SRG
public class ComplexAggInitDrillInsertTest extends DataAccessTestBase
{
  public ComplexAggInitDrillInsertTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("ComplexAggInitDrillInsert", "complexAggInitDrillInsert", "pivotTableModel");
  }
}
