// Stand-in for the framework's cube exceptions: a slice index outside the cube.
package oracle.dss.util;

public class SliceOutOfRangeException extends Exception
{
  public SliceOutOfRangeException(int index, int max)
  {
    super("slice " + index + " not in 0.." + (max - 1));
  }
}
