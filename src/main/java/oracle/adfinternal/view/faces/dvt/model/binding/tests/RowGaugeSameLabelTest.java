/*
 * Runs the inherited DataAccessTestBase testCase with the arguments RowGaugeSameLabel,
 * rowGaugeSameLabel and gaugeModel.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class RowGaugeSameLabelTest extends DataAccessTestBase
{
  public RowGaugeSameLabelTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("RowGaugeSameLabel", "rowGaugeSameLabel", "gaugeModel");
  }
}
