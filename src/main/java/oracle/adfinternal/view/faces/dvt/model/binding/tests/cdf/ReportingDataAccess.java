/*
 * Wraps a row-based cubic data access over a ResultTable. Before passing each metadata query (edge
 * extents, layer counts, member and layer metadata) to the superclass unchanged, it writes one
 * line about the call to a PrintWriter. CDFVirtualTest builds one with its output writer, so the
 * output file records which queries the data model made and in what order, interleaved with the
 * cube dumps.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import java.io.PrintWriter;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.transform.TransformException;

public class ReportingDataAccess extends RowBasedCubicDataAccess
{
    public ReportingDataAccess(PrintWriter pw, ResultTable rt) throws TransformException
    {
        super(rt);
        m_pw = pw;
    }

    /**
     * Logs before delegating, so a call that throws EdgeOutOfRangeException still leaves its line
     * in the log; for example getEdgeExtent(1) writes "getEdgeExtent: 1".
     */
    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
    {
        dumpInfo("getEdgeExtent: " + edge);
        return super.getEdgeExtent(edge);
    }

    public int getSliceMemberCount(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        dumpInfo("getSliceMemberCount: " + edge + "," + slice);
        return super.getSliceMemberCount(edge, slice);
    }

    public int getMemberStartSlice(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        dumpInfo("getMemberStartSlice: " + edge + "," + layer + "," + slice);
        return super.getMemberStartSlice(edge, layer, slice);
    }

    public int getMemberExtent(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        dumpInfo("getMemberExtent: " + edge + "," + layer + "," + slice);
        return super.getMemberExtent(edge, layer, slice);
    }

    /**
     * Arguments are joined with commas in call order, e.g. edge 0, layer 1, slice 3 and property
     * label give "getMemberMetadata: 0,1,3,label".
     */
    public Object getMemberMetadata(int edge, int layer, int slice, String propertyName) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        dumpInfo("getMemberMetadata: " + edge + "," + layer + "," + slice + "," + propertyName);
        return super.getMemberMetadata(edge, layer, slice, propertyName);
    }

    public Object getLayerMetadata(int edge, int layer, String propertyName) throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        dumpInfo("getLayerMetadata: " + edge + "," + layer + "," + propertyName);
        return super.getLayerMetadata(edge, layer, propertyName);
    }

    public int getLayerCount(int edge) throws EdgeOutOfRangeException
    {
        dumpInfo("getLayerCount: " + edge);
        return super.getLayerCount(edge);
    }
    
    /**
     * A null writer turns logging off without changing any result returned to the caller.
     */
    private void dumpInfo(String info)
    {
        if (m_pw != null)
            m_pw.println(info);
    }
    
    /**
     * Set only by the constructor and may be null.
     */
    protected PrintWriter m_pw = null;
}
