// Stand-in for the framework's faces cubic binding: a cubic binding that hands its data model to
// a component.
package oracle.adfinternal.view.faces.dvt.model.binding.common;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.dvt.binding.cdf.CDFDataModel;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Element;

public class FacesCubicBinding extends CubicBinding
{
  private DataModel m_dataModel;

  public FacesCubicBinding(DCBindingContainer container, Element element)
  {
    super(container, element);
  }

  public DataModel getDataModel()
  {
    if (m_dataModel == null)
    {
      JUIteratorBinding iterator = getIteratorBinding();
      m_dataModel = (iterator.getDataControl() instanceof CubicDataAbstractImpl) ?
                    new CDFDataModel((CubicDataAbstractImpl) iterator.getDataControl(), iterator.getBinds()) :
                    new CubeDataModel(this);
    }
    return m_dataModel;
  }

  /**
   * Drops the data model; the next one takes its state from the view scope.
   */
  public void release(int flags)
  {
    m_dataModel = null;
  }
}
