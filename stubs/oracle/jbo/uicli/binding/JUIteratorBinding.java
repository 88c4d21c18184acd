// Stand-in for the framework's iterator binding: reads its rows from the data control by the
// collection getter that its Binds attribute names, the first RangeSize of them when it is set.
package oracle.jbo.uicli.binding;

import java.util.ArrayList;
import java.util.Collection;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.common.CubicBinding;

public class JUIteratorBinding
{
  private DCBindingContainer m_container;
  private String m_dataControl;
  private String m_binds;
  private int m_rangeSize = -1;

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
    Collection rows = (Collection) CubicBinding.getProperty(provider, m_binds);
    return (m_rangeSize < 0 || rows.size() <= m_rangeSize) ? rows
                                                           : new ArrayList(rows).subList(0, m_rangeSize);
  }

  /**
   * Keeps only the first rangeSize rows; -1 keeps all.
   */
  public void setRangeSize(int rangeSize)
  {
    m_rangeSize = rangeSize;
  }
}
