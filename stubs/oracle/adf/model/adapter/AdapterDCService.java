// Stand-in for the framework's adapter data control: a bean data control over one instance whose
// collection getters the iterators read.
package oracle.adf.model.adapter;

import oracle.adf.model.DataControl;

public class AdapterDCService implements DataControl
{
  protected String m_name;
  protected Object m_dcInstance;

  /**
   * def and dcDef are not used by this stand-in.
   */
  public AdapterDCService(String name, String def, Object dcInstance, AbstractDefinition dcDef)
  {
    m_name = name;
    m_dcInstance = dcInstance;
  }

  public String getName()
  {
    return m_name;
  }

  public Object getDataProvider()
  {
    return m_dcInstance;
  }

  /**
   * A bean instance holds nothing to free.
   */
  public void release()
  {
  }
}
