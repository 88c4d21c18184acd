// Stand-in for the framework's map binding: one row per record of its iterator, keyed by the
// latitude and longitude the page definition maps or, when it maps none, by the address parts
// to geocode (see RoleHandler), with the values of its data items and its category.
package oracle.adfinternal.view.faces.dvt.model.binding.geoMap;

import java.util.ArrayList;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.view.faces.bi.model.GeoMapDataModel;
import oracle.adf.view.faces.bi.model.GeoObject;
import oracle.adf.view.faces.bi.model.GeoRowObject;
import oracle.adf.view.faces.bi.model.GeocodedObject;
import oracle.adfinternal.view.faces.dvt.model.binding.common.RoleHandler;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FacesGeoMapBinding
{
  private DCBindingContainer m_container;
  private Element m_element;

  public FacesGeoMapBinding(DCBindingContainer container, Element element)
  {
    m_container = container;
    m_element = element;
  }

  /**
   * The rows read now; an item's label is its label attribute, else its name, and its formatted
   * value is String.valueOf of its value.
   */
  public GeoMapDataModel getGeoMapModel()
  {
    Class<?> keyType = m_element.hasAttribute("latitude") ? GeoObject.class : GeocodedObject.class;
    NodeList items = m_element.getElementsByTagNameNS("*", "item");
    ArrayList<GeoRowObject> rows = new ArrayList<GeoRowObject>();
    JUIteratorBinding iterator =
      (JUIteratorBinding) m_container.get(m_element.getAttribute("IterBinding"));
    for (Object record : iterator.getRows())
    {
      JUCtrlHierNodeBinding row = new JUCtrlHierNodeBinding(record);
      int n = items.getLength();
      String[] names = new String[n];
      String[] labels = new String[n];
      Object[] values = new Object[n];
      String[] formatted = new String[n];
      for (int i = 0; i < n; i++)
      {
        Element item = (Element) items.item(i);
        names[i] = item.getAttribute("attribute");
        labels[i] = item.hasAttribute("label") ? item.getAttribute("label") : names[i];
        values[i] = row.getAttribute(names[i]);
        formatted[i] = String.valueOf(values[i]);
      }
      GeoObject key = (GeoObject) RoleHandler.create(keyType, m_element, row);
      rows.add(new GeoRowObject(key, names, labels, values, formatted,
                                row.getAttribute(m_element.getAttribute("category"))));
    }
    return new GeoMapDataModel(rows);
  }
}
