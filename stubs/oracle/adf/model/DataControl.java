// Stand-in for the framework's model-side data control type.
package oracle.adf.model;

public interface DataControl extends oracle.binding.DataControl
{
}
