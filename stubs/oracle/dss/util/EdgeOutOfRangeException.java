// Stand-in for the framework's cube exceptions: a edge index outside the cube.
package oracle.dss.util;

public class EdgeOutOfRangeException extends Exception
{
  public EdgeOutOfRangeException(int index, int max)
  {
    super("edge " + index + " not in 0.." + (max - 1));
  }
}
