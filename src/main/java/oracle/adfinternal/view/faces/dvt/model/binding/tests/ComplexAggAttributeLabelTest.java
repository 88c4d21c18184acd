/*
 * Calls the inherited testCase helper with page definition ComplexAggAttributeLabel, binding
 * complexAggAttributeLabel and model pivotTableModel; the class also carries the Exempt and SRG
 * test annotations.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

@Exempt(day=2, month=Month.DECEMBER, year=2009)
@SRG
public class ComplexAggAttributeLabelTest extends DataAccessTestBase {
  public ComplexAggAttributeLabelTest(String name) {
    super(name);
  }

  public void testCase() throws Exception {
    testCase("ComplexAggAttributeLabel", "complexAggAttributeLabel",
             "pivotTableModel");
  }

}
