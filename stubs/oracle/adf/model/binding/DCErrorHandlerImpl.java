// Stand-in for the framework's error handler: the stand-in lets every exception through to the
// check.
package oracle.adf.model.binding;

public class DCErrorHandlerImpl
{
  public DCErrorHandlerImpl(boolean throwErrors)
  {
  }
}
