// Stand-in for the framework's page item: chooses the current member of one page layer of a cube
// data model.
package oracle.adfinternal.view.faces.dvt.model.binding.common;

import java.util.List;

import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;

public class FacesPageItem
{
  private CubeDataModel m_model;
  private String m_layer;
  private List<SelectItemKey> m_items;

  public FacesPageItem(CubeDataModel model, String layer, List<SelectItemKey> items)
  {
    m_model = model;
    m_layer = layer;
    m_items = items;
  }

  /**
   * The layer's members, in the order they first appear.
   */
  public List<SelectItemKey> getItems()
  {
    return m_items;
  }

  /**
   * Makes the item's member the current member of the layer.
   */
  public void setSelected(SelectItemKey item)
  {
    m_model.setPageMember(m_layer, item.getValue());
  }

  /**
   * The label of the first item whose label starts with text, whatever the case; null for none.
   */
  public String autoCompleteValue(String text)
  {
    for (SelectItemKey item : m_items)
    {
      if (item.getLabel().regionMatches(true, 0, text, 0, text.length()))
      {
        return item.getLabel();
      }
    }
    return null;
  }

  /**
   * The item whose label is selection, or null.
   */
  public SelectItemKey getValueFromSelection(Object selection)
  {
    for (SelectItemKey item : m_items)
    {
      if (item.getLabel().equals(selection))
      {
        return item;
      }
    }
    return null;
  }
}
