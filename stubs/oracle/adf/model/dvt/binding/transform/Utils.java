// Stand-in for the framework's transform utilities: prints a cube compactly. Per edge, a line
// "E<edge>", then one line per layer (the layer metadata asked for and ": ", then its members as
// runs, member*N where one spans N slices, separated by '|'); then one line per row slice with
// its cells separated by single spaces.
package oracle.adf.model.dvt.binding.transform;

import java.io.PrintWriter;

import oracle.dss.util.DataAccess;

public class Utils
{
  private static final Utils s_instance = new Utils();

  public static Utils getInstance()
  {
    return s_instance;
  }

  /**
   * Members by memberType, cells by dataValue.
   */
  public void dumpCubeResults(PrintWriter pw, DataAccess da, String memberType) throws Exception
  {
    dump(pw, da, null, memberType, "dataValue", null, null);
  }

  public void dumpCubeResults(PrintWriter pw, DataAccess da, String memberType, String cellType)
    throws Exception
  {
    dump(pw, da, null, memberType, cellType, null, null);
  }

  public void dumpCubeResults(PrintWriter pw, DataAccess da, String layerType, String memberType,
                              String cellType) throws Exception
  {
    dump(pw, da, layerType, memberType, cellType, null, null);
  }

  /**
   * Only the columns start[0]..end[0] and rows start[1]..end[1] (both ends included; a null
   * start is 0, a null end the last slice).
   */
  public void dumpCubeResults(PrintWriter pw, DataAccess da, String memberType, long[] start,
                              long[] end) throws Exception
  {
    dump(pw, da, null, memberType, "dataValue", start, end);
  }

  private void dump(PrintWriter pw, DataAccess da, String layerType, String memberType,
                    String cellType, long[] start, long[] end) throws Exception
  {
    int edges = da.getEdgeCount();
    int[] lo = new int[edges];
    int[] hi = new int[edges];
    for (int e = 0; e < edges; e++)
    {
      lo[e] = (start != null && e < start.length) ? (int) start[e] : 0;
      hi[e] = (end != null && e < end.length) ? (int) Math.min(end[e], da.getEdgeExtent(e) - 1) :
              da.getEdgeExtent(e) - 1;
      pw.println("E" + e);
      for (int l = 0; l < da.getLayerCount(e); l++)
      {
        StringBuilder line = new StringBuilder();
        if (layerType != null)
        {
          line.append(da.getLayerMetadata(e, l, layerType)).append(": ");
        }
        String sep = "";
        for (int s = lo[e]; s <= hi[e]; )
        {
          int next = Math.min(da.getMemberStartSlice(e, l, s) + da.getMemberExtent(e, l, s), hi[e] + 1);
          line.append(sep).append(da.getMemberMetadata(e, l, s, memberType));
          if (next - s > 1)
          {
            line.append('*').append(next - s);
          }
          sep = "|";
          s = next;
        }
        pw.println(line);
      }
    }
    int rowLo = (edges > 1) ? lo[1] : 0;
    int rowHi = (edges > 1) ? hi[1] : 0;
    for (int r = rowLo; r <= rowHi; r++)
    {
      StringBuilder line = new StringBuilder();
      for (int c = lo[0]; c <= hi[0]; c++)
      {
        line.append((c > lo[0]) ? " " : "").append(da.getValue(r, c, cellType));
      }
      pw.println(line);
    }
  }
}
