/*
 * Runs the inherited DataAccessTestBase testCase with the arguments RowGaugeScalarMeasures,
 * rowGaugeScalarMeasures and gaugeModel, the same model argument that the other RowGauge tests
 * pass.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

@Exempt(day=31, month=Month.MARCH, year=2008)
@SRG
public class RowGaugeScalarMeasuresTest extends DataAccessTestBase
{
  public RowGaugeScalarMeasuresTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("RowGaugeScalarMeasures", "rowGaugeScalarMeasures", "gaugeModel");
  }
}
