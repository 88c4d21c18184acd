/*
 * Runs the GeoMapTestBase dump-and-compare on geoMapLatLong.geoMapModel from page definition
 * GeoMapLatLong, against geoMapLatLong.base.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class GeoMapLatLongTest extends GeoMapTestBase
{
  public GeoMapLatLongTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("GeoMapLatLong", "geoMapLatLong", "geoMapModel");
  }
}
