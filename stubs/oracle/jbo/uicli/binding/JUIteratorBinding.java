// Stand-in for the framework's iterator binding: reads its rows from the data control by the
// collection getter that its Binds attribute names.
package oracle.jbo.uicli.binding;

import java.util.Collection;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.binding.DataControl;

public class JUIteratorBinding
{
  private DCBindingContainer m_container;
  private String m_dataControl;
  private String m_binds;

  public JUIteratorBinding(DCBindingContainer container, String dataControl, String binds)
  {
    m_container = container;
    m_dataControl = dataControl;
    m_binds = binds;
  }

  /**
   * The collection that the getter named by Binds returns ("ComplexAgg" calls getComplexAgg()).
   */
  public Collection getRows()
  {
    Object provider = m_container.getBindingContext().findDataControl(m_dataControl).getDataProvider();
    return (Collection) CubicBinding.getProperty(provider, m_binds);
  }

  /**
   * The data control that the iterator reads.
   */
  public DataControl getDataControl()
  {
    return m_container.getBindingContext().findDataControl(m_dataControl);
  }

  /**
   * The accessor of the data control that the iterator reads.
   */
  public String getBinds()
  {
    return m_binds;
  }
}
