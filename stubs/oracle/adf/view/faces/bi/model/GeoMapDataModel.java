// Stand-in for the framework's map data model: the rows of a map binding, one GeoRowObject each.
package oracle.adf.view.faces.bi.model;

import java.util.ArrayList;

import javax.faces.model.ListDataModel;

public class GeoMapDataModel extends ListDataModel<GeoRowObject>
{
  public GeoMapDataModel(ArrayList<GeoRowObject> rows)
  {
    super(rows);
  }
}
