/*
 * Runs the GanttTestBase-style comparison from GeoMapTestBase on geoMapLatLongNoLabel.geoMapModel
 * from page definition GeoMapLatLongNoLabel, against geoMapLatLongNoLabel.base.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class GeoMapLatLongNoLabelTest extends GeoMapTestBase
{
  public GeoMapLatLongNoLabelTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("GeoMapLatLongNoLabel", "geoMapLatLongNoLabel", "geoMapModel");
  }
}
