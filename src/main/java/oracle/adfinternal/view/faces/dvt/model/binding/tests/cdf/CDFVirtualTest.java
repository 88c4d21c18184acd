package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.DataAccess;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowProjection;

/**
 * Same as CDF1Test.java, except this tests a virtual cube data feed.
 */
public class CDFVirtualTest extends CDF1Test {

    public CDFVirtualTest(String name) {
        super(name);
    }
    
    public void testCase() throws Exception {
        try {
            // Clears earlier state before this test registers itself, so data control calls are
            // routed only to this handler.
            cleanup();
            CDFDataControl.setCDFTestHandler(this);
            String pageDef = "CDF1Test";
            String binding = "query";
            String model = "pivotTableModel";

            String testName = "CDFVirtualTest";
            // The writer must be open before any getDataAccess() call, because _getDataAccess
            // hands it to ReportingDataAccess and the call log is written into the same file as
            // the dumps.
            m_pw = openOutputFile(testName);

            // Simple test case, just to show cdf can return some results.
            Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");

            // Detect edge extents.
            Utils.getInstance().dumpCubeResults(m_pw,
                getDataModel(pageDef, binding, model).getDataAccess(),
                "label", null, new long[] {4, 10});

            // Request an edge extent right after a fresh getDataAccess().
            getDataModel(pageDef, binding, model).getDataAccess().getEdgeExtent(1);
    
            // Get a new DataModel to work with.
            DataModel dm = getDataModel(pageDef, binding, model);
    
            // Set fetch sizes smaller than default just for test case.
            dm.getDataDirector().setProperty("columnFetchSize", 2);
            // With 2 columns and 5 rows per fetch, the 4 by 10 dump needs several fetches instead
            // of one.
            dm.getDataDirector().setProperty("rowFetchSize", 5);

            // Re-detect edge extents, calling getDataAccess().
            Utils.getInstance().dumpCubeResults(m_pw,
                dm.getDataAccess(), "label", null, new long[] {4, 10});

            // Check some arbitrary range of cells.
            m_pw.println("Painting in 'space'...");
            // Cells 2..4 by 26..30 lie far from the origin, so this checks fetching a block that
            // has not been read before.
            Utils.getInstance().dumpCubeResults(m_pw,
                getDataModel(pageDef, binding, model).getDataAccess(),
                "label", new long[] {2, 26}, new long[] {4, 30});

            // Closed before comparing so all buffered output is in the file.
            m_pw.close();
            compareFiles(testName);
        } catch (Exception e) {
            // m_pw is null if openOutputFile failed.
            if (m_pw != null)
                m_pw.close();
            fail(e);
        }
    }
    
    /**
     * Every data access in this test logs its metadata calls, so the order of those calls is part
     * of the compared output.
     */
    protected DataAccess _getDataAccess(RowProjection proj) throws Exception {
        return new ReportingDataAccess(getPrintWriter(), new ResultTable(proj));
    }
    
    public PrintWriter getPrintWriter()
    {
        return m_pw;
    }
}
