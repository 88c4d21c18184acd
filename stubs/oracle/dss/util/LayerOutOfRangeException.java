// Stand-in for the framework's cube exceptions: a layer index outside the cube.
package oracle.dss.util;

public class LayerOutOfRangeException extends Exception
{
  public LayerOutOfRangeException(int index, int max)
  {
    super("layer " + index + " not in 0.." + (max - 1));
  }
}
