/*
 * Runs the inherited DataAccessTestBase testCase with the arguments RowGauge, rowGauge and
 * gaugeModel.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class RowGaugeTest extends DataAccessTestBase
{
  public RowGaugeTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("RowGauge", "rowGauge", "gaugeModel");
  }
}
