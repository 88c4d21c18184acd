/*
 * Definition side of the pairing: it reports CDFDataControlAdapter as its provider type and
 * creates a new CDFDataControl, whose handler must still be set statically.
 */
package datacontrol;

import oracle.adf.model.adapter.bean.BeanAbstractDefinition;
import oracle.adf.model.adapter.generic.DataControlStructure;
import oracle.binding.DataControl;

public class CDFDataControlDefinition extends BeanAbstractDefinition 
{
  public CDFDataControlDefinition() { }

  public CDFDataControlDefinition(DataControlStructure definition) 
  { super(definition); }

  protected String getProviderType() 
  { return CDFDataControlAdapter.class.getName(); }

  public DataControl createDataControl() { return new CDFDataControl(); }
}
