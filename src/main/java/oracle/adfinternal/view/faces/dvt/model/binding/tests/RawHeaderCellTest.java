/*
 * Checks that a cubic binding's edge-1 member metadata matches the rows behind it. It first
 * collects the layer names of edge 1. For each slice on that edge it finds the row whose key is
 * stored as dataRowKey at (slice, 0). It then asserts, for each layer, that both valueRaw and
 * dataValue equal that row's attribute named by the layer.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.util.ArrayList;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.DataAccess;
import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.junit.Assert;

@Exempt(day=29, month=Month.APRIL, year=2010)
@SRG
public class RawHeaderCellTest extends DataAccessTestBase
{
  public RawHeaderCellTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    CubicBinding cubicBinding = (CubicBinding)evaluateBinding("RawHeaderCell", "rawHeaderCell");
    JUIteratorBinding iteratorBinding = cubicBinding.getIteratorBinding();
    DataModel dm = cubicBinding.getDataModel();
    DataAccess da = dm.getDataAccess();
    int slices = da.getEdgeExtent(1);
    ArrayList<String> layers = new ArrayList<String>();
    for (int layer=0; layer<da.getLayerCount(1); layer++)
    {
      // Layer names double as row attribute names in the assertions below, so each layerName must
      // name an attribute of the iterator's rows.
      layers.add(da.getLayerMetadata(1, layer, "layerName").toString());
    }
    for (int slice=0; slice<slices;  slice++)
    {
      Key key = (Key)da.getValue(slice, 0, "dataRowKey");
      Row row = iteratorBinding.getRowSetIterator().getRow(key);

      for (int layer=0; layer<layers.size(); layer++)
      {
        da.getMemberHPos(1, layer, slice);
        String strLayer = layers.get(layer);
        Assert.assertEquals(strLayer + " value mismatch", row.getAttribute(strLayer), da.getMemberMetadata(1, layer, slice, "valueRaw"));
        Assert.assertEquals(strLayer + " value mismatch", row.getAttribute(strLayer), da.getMemberMetadata(1, layer, slice, "dataValue"));
      }
    }
  }
}
