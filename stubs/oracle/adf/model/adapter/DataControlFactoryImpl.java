// Stand-in for the framework's data control factory: creates a data control usage of the
// binding context from its bean class.
package oracle.adf.model.adapter;

import oracle.adf.model.DataControl;

public abstract class DataControlFactoryImpl
{
  /**
   * Creates the control named name over a new instance of the bean class implDef.
   */
  public DataControl createSession(String name, String implDef) throws Exception
  {
    Object instance = Class.forName(implDef).getDeclaredConstructor().newInstance();
    return createDataControl(name, implDef, instance, null);
  }

  protected abstract DataControl createDataControl(String name, String def, Object dcInstance,
                                                   AbstractDefinition dcDef);
}
