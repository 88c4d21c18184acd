// Stand-in for the framework's extended action: a method of a cubic data control, beyond the
// standard calls, that a data model invokes by name with its query id and these arguments.
package oracle.adf.model.dvt.binding.cdf;

public interface ExtendedAction
{
  String getMethodName();

  /**
   * The parameter types after the query id.
   */
  Class[] getArgClass();

  Object[] getArgs();
}
