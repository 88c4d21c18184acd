// Stand-in for the framework's cube data model: the data model of a cubic binding over bean
// rows, building its cube on first use.
package oracle.adf.model.dvt.binding.transform.cube;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.DataAccess;

public class CubeDataModel extends DataModel
{
  private CubicBinding m_binding;
  private DataAccess m_dataAccess;

  public CubeDataModel(CubicBinding binding)
  {
    m_binding = binding;
  }

  public DataAccess getDataAccess()
  {
    if (m_dataAccess == null)
    {
      m_dataAccess = m_binding.createDataAccess();
    }
    return m_dataAccess;
  }
}
