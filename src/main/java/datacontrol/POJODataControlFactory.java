/*
 * Factory that makes DataControlFactoryImpl produce POJODataControl instances, passing the name,
 * definition, instance and metadata through unchanged.
 */
package datacontrol;

import oracle.adf.model.DataControl;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.DataControlFactoryImpl;

public class POJODataControlFactory
  extends DataControlFactoryImpl
{
  protected DataControl createDataControl(String name, String def, Object dcInstance, AbstractDefinition dcDef)
  {
    return new POJODataControl(name, def, dcInstance, dcDef);
  }
}
