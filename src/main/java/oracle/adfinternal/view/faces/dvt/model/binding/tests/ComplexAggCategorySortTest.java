/*
 * Runs the shared binding check for the ComplexAggCategorySort page definition by handing its page
 * definition, binding and model names to the inherited three-argument testCase.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

@SRG
@Exempt(day=14, month=Month.SEPTEMBER, year=2009)
public class ComplexAggCategorySortTest extends DataAccessTestBase
{
  public ComplexAggCategorySortTest(String name)
  {
    super(name);
  }

  public void testCase () throws Exception
  {
    testCase("ComplexAggCategorySort", "complexAggCategorySort", "pivotTableModel");
  }
}
