// Stand-in for the framework's criterion: one condition of a query descriptor.
package oracle.adf.view.rich.model;

public abstract class Criterion
{
}
