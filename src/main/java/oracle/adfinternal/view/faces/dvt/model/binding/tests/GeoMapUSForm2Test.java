/*
 * Runs the GeoMapTestBase dump-and-compare on geoMapUSForm2.geoMapModel from page definition
 * GeoMapUSForm2, against geoMapUSForm2.base.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class GeoMapUSForm2Test extends GeoMapTestBase
{
  public GeoMapUSForm2Test(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("GeoMapUSForm2", "geoMapUSForm2", "geoMapModel");
  }
}
