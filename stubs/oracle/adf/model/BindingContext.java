// Stand-in for the framework's binding context: holds the binding container references and the
// data control usages of the loaded .cpx, and creates each data control once, on first use.
package oracle.adf.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adf.model.adapter.DataControlFactoryImpl;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCBindingContainerReference;
import oracle.adf.model.binding.DCErrorHandlerImpl;
import oracle.adf.share.ADFContext;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

public class BindingContext extends HashMap<String, Object>
{
  private Map<String, String[]> m_usages = new LinkedHashMap<String, String[]>();
  private Map<String, oracle.binding.DataControl> m_dataControls =
    new LinkedHashMap<String, oracle.binding.DataControl>();
  private Map<String, DCBindingContainer> m_containers = new HashMap<String, DCBindingContainer>();

  /**
   * The stand-in lets every exception through, so it keeps no handler.
   */
  public void setErrorHandler(DCErrorHandlerImpl handler)
  {
  }

  /**
   * Declares the data control id, created by the factory class over the implementation
   * definition.
   */
  public void addDataControlUsage(String id, String factoryClass, String implDef)
  {
    m_usages.put(id, new String[] { factoryClass, implDef });
  }

  /**
   * The stand-in keeps nothing per request.
   */
  public void beginRequest(ADFContext adfContext, Map requestParams)
  {
  }

  public void endRequest(ADFContext adfContext, Map requestParams)
  {
  }

  /**
   * The container of the page definition registered under id, loaded on the first call.
   */
  public DCBindingContainer findBindingContainer(String id)
  {
    DCBindingContainer container = m_containers.get(id);
    if (container == null)
    {
      DCBindingContainerReference ref = (DCBindingContainerReference) get(id);
      container = new DCBindingContainer(this,
                                         JUMetaObjectManager.getJUMom().loadDefinition(ref.getFullName()));
      m_containers.put(id, container);
    }
    return container;
  }

  /**
   * Releases the data controls created so far; a later use creates them again.
   */
  public void release()
  {
    for (oracle.binding.DataControl dc : m_dataControls.values())
    {
      dc.release();
    }
    m_dataControls.clear();
  }

  /**
   * The data control of the usage name, created on the first call.
   */
  public oracle.binding.DataControl findDataControl(String name)
  {
    oracle.binding.DataControl dc = m_dataControls.get(name);
    if (dc == null)
    {
      String[] usage = m_usages.get(name);
      try
      {
        DataControlFactoryImpl factory =
          (DataControlFactoryImpl) Class.forName(usage[0]).getDeclaredConstructor().newInstance();
        dc = factory.createSession(name, usage[1]);
      }
      catch (Exception e)
      {
        throw new IllegalStateException("cannot create data control " + name, e);
      }
      m_dataControls.put(name, dc);
    }
    return dc;
  }
}
