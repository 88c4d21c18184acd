/*
 * Passes page definition AggTreeTest, binding aggTreeTest and model name graphModel to the
 * inherited testCase helper.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class AggTreeTest extends DataAccessTestBase {
  public AggTreeTest(String name) {
    super(name);
  }

  public void testCase() throws Exception {
    testCase("AggTreeTest", "aggTreeTest", "graphModel");
  }
}
