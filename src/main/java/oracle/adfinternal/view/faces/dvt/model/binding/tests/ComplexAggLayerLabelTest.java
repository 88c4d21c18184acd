/*
 * Delegates to the inherited testCase with the ComplexAggLayerLabel page definition, its
 * complexAggLayerLabel binding and the pivotTableModel model name.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Test name: complexAggLayerLabel
 */
@SRG
public class ComplexAggLayerLabelTest extends DataAccessTestBase
{
  public ComplexAggLayerLabelTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("ComplexAggLayerLabel", "complexAggLayerLabel", "pivotTableModel");
  }
}
