// Stand-in for the framework's metadata definition: what a data control describes by name.
package oracle.binding.meta;

public interface Definition
{
}
