// Stand-in for the framework's cubic editor: adds and removes the layers and data items of a
// cubic binding. A layer or data item already there is not added again.
package oracle.adf.model.dvt.binding.common;

import java.util.List;

import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;

public class CubicEditor
{
  private CubicBinding m_binding;
  private List<DataItemDefinition> m_dataItems;

  public CubicEditor(CubicBinding binding, List<DataItemDefinition> dataItems)
  {
    m_binding = binding;
    m_dataItems = dataItems;
  }

  /**
   * Adds layer at the end of edge.
   */
  public boolean addLayer(int edge, LayerDefinition layer)
  {
    return addLayer(edge, -1, layer);
  }

  /**
   * Adds layer at position (-1: the end) of edge; false where the binding has it already.
   */
  public boolean addLayer(int edge, int position, LayerDefinition layer)
  {
    List<List<String>> layout = layout();
    for (List<String> layers : layout)
    {
      if (layers.contains(layer.getAttribute()))
      {
        return false;
      }
    }
    List<String> layers = layout.get(edge);
    layers.add((position < 0) ? layers.size() : position, layer.getAttribute());
    m_binding.m_definition.m_layers.put(layer.getAttribute(), layer);
    m_binding.release();
    return true;
  }

  /**
   * Removes the layer at position layer of edge, counted as the cube shows the layers.
   */
  public boolean removeLayer(int edge, int layer) throws Exception
  {
    layout().get(edge).remove(m_binding.getDataModel().getDataAccess().getLayerMetadata(edge, layer, "layerName"));
    m_binding.release();
    return true;
  }

  /**
   * Adds item at index; false where the binding has an item of its attribute already.
   */
  public boolean addDataItem(int index, DataItemDefinition item)
  {
    for (DataItemDefinition d : m_dataItems)
    {
      if (d.getAttribute().equals(item.getAttribute()))
      {
        return false;
      }
    }
    m_dataItems.add(index, item);
    m_binding.release();
    return true;
  }

  public boolean removeDataItem(int index)
  {
    m_dataItems.remove(index);
    m_binding.release();
    return true;
  }

  private List<List<String>> layout()
  {
    return ((CubeDataModel) m_binding.getDataModel()).getLayout();
  }
}
