// Stand-in for the framework's transform exception: a projection that cannot become a cube.
package oracle.dss.util.transform;

public class TransformException extends Exception
{
  public TransformException(String message)
  {
    super(message);
  }
}
