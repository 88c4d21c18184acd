/*
 * Plugs the CDF data control into the bean adapter: getDefinition wraps the metadata in a
 * CDFDataControlDefinition, and the provider type names CDFDataControl.
 */
package datacontrol;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.generic.DataControlStructure;
import oracle.adfinternal.model.adapter.generic.BeanAbstractAdapter;

public class CDFDataControlAdapter extends BeanAbstractAdapter 
{
  public CDFDataControlAdapter() { }

  protected AbstractDefinition getDefinition(DataControlStructure metaDataDef) 
  { return new CDFDataControlDefinition(metaDataDef); }
  
  protected String getProviderType() 
  { return CDFDataControl.class.getName(); }
}
