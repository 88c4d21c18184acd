// Stand-in for the framework's bean adapter definition: describes a data control usage and
// creates its data control.
package oracle.adf.model.adapter.bean;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.generic.DataControlStructure;
import oracle.binding.DataControl;

public abstract class BeanAbstractDefinition extends AbstractDefinition
{
  public BeanAbstractDefinition()
  {
  }

  /**
   * The structure is not used by this stand-in.
   */
  public BeanAbstractDefinition(DataControlStructure structure)
  {
  }

  /**
   * A new data control of this definition.
   */
  public abstract DataControl createDataControl();
}
