/*
 * An AdapterDCService subclass that passes its constructor arguments to the superclass and keeps a
 * static map from the aggTree QueryRecord class name to "query2".
 */
package datacontrol;

import java.util.HashMap;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterDCService;

public class POJODataControl
  extends AdapterDCService
{
  private static HashMap<String, String> s_iterators = new HashMap<String, String>();
  
  static
  {
    s_iterators.put("datacontrol.aggTree.QueryRecord", "query2");
  }
  
  public POJODataControl(String name, String def, Object dcInstance, AbstractDefinition dcDef)
  {
    super(name, def, dcInstance, dcDef);
  }
}
