// Stand-in for the framework's adapter definition: describes a data control and creates it.
package oracle.adf.model.adapter;

public abstract class AbstractDefinition
{
}
