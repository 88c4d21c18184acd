// Stand-in for the framework's bean adapter: the factory of a .cpx data control usage that
// creates the control through the adapter's definition and names it after the usage.
package oracle.adfinternal.model.adapter.generic;

import oracle.adf.model.DataControl;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.DataControlFactoryImpl;
import oracle.adf.model.adapter.bean.BeanAbstractDefinition;
import oracle.adf.model.adapter.generic.DataControlStructure;
import oracle.adf.model.cube.CubicDataAbstractImpl;

public abstract class BeanAbstractAdapter extends DataControlFactoryImpl
{
  /**
   * The definition that creates the control of the usage metaDataDef describes.
   */
  protected abstract AbstractDefinition getDefinition(DataControlStructure metaDataDef);

  /**
   * The control of usage name, created by the definition; implDef is not used.
   */
  public DataControl createSession(String name, String implDef)
  {
    return createDataControl(name, implDef, null, getDefinition(new DataControlStructure(name)));
  }

  protected DataControl createDataControl(String name, String def, Object dcInstance,
                                          AbstractDefinition dcDef)
  {
    CubicDataAbstractImpl dc = (CubicDataAbstractImpl) ((BeanAbstractDefinition) dcDef).createDataControl();
    dc.setName(name);
    return dc;
  }
}
