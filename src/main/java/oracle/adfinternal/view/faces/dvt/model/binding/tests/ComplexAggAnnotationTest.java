/*
 * Calls the inherited testCase helper for page definition ComplexAggAnnotation and binding
 * complexAggAnnotation, with model pivotTableModel and an extra array holding profit.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class ComplexAggAnnotationTest extends DataAccessTestBase {
  public ComplexAggAnnotationTest(String name) {
    super(name);
  }
  public void testCase() throws Exception {
    testCase("ComplexAggAnnotation", "complexAggAnnotation", "pivotTableModel",new String[]{"profit"});
   
  }

}
