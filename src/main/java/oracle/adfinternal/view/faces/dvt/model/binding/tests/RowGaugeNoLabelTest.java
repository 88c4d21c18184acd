/*
 * Runs the inherited DataAccessTestBase testCase with the arguments RowGaugeNoLabel,
 * rowGaugeNoLabel and gaugeModel.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class RowGaugeNoLabelTest extends DataAccessTestBase
{
  public RowGaugeNoLabelTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("RowGaugeNoLabel", "rowGaugeNoLabel", "gaugeModel");
  }
}
