// Stand-in for the framework's data control interface: a named control over a data provider,
// released with its binding context.
package oracle.binding;

public interface DataControl
{
  String getName();

  /**
   * The object whose accessors the iterators read.
   */
  Object getDataProvider();

  void release();
}
