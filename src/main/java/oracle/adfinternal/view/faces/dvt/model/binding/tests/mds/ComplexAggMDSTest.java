/*
 * Runs pivot-table bindings from the ComplexAggMDS page definition against cube data kept through
 * MDS, and checks their dumped cell values against saved baseline files. Each test finds a binding
 * and takes its CubeDataModel. It dumps results after a sequence of pivot, drill or sort calls,
 * then flushes the MDS session and removes the binding's view-scope state. It then releases the
 * context and fetches the binding again to dump the reloaded state. All dumps go to a .output file
 * beside the .base resource, and the two files are compared as strings; setUp and tearDown clear
 * application state, and createADFContext points ADF at the MDS configuration.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.mds;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Map;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.share.ADFConfigEx;
import oracle.adf.share.ADFContext;
import oracle.adf.share.common.ClassUtils;
import oracle.adf.share.config.ADFConfigFactory;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.pivotTable.FacesPivotTableBinding;
import oracle.adfinternal.view.faces.dvt.model.binding.tests.BindingsTestBase;
import oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf.TestADFContext;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SortInfo;
import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;
import oracle.mds.core.MDSSession;

/**
 * These tests explicitly test DVT Binding cube functionality complexities.  
 */
@SRG
@Exempt(day=21, month=Month.OCTOBER, year=2009)
public class ComplexAggMDSTest  extends BindingsTestBase {
    
    public ComplexAggMDSTest(String name) {
        super(name);
    }
    
    public void testStandard() throws Exception {
        String pageDef = "ComplexAggMDS";
        String binding = "complexAggMDS";
        
        //Find the Tabular cube binding
        DCBindingContainer container = getBindingContainer(pageDef);          
        // The lookup result is cast without a check, so the page definition must declare this
        // binding as a FacesPivotTableBinding.
        FacesPivotTableBinding ptBinding = 
            (FacesPivotTableBinding) container.findCtrlBinding(binding);
            
        DataModel dm = ptBinding.getDataModel();
            
        // The cast requires the binding's data director to be a CubeDataModel; pivot, drill and
        // setSorts below are called on it directly.
        CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

        // The .base file must be on the classpath, since getResource returns null otherwise and
        // toString then throws. Replacing ".base" in its URL gives the output path, e.g.
        // complexAggMDS.base becomes complexAggMDS.output in the same directory, and the
        // PrintWriter creates or truncates that file.
        String outputURL = this.getClass().getResource(binding + ".base").toString().replace(".base", ".output");
        PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

        pw.println("ORIGINAL");
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("Move DataLayer before Channel");
        // Every call acts on the same cdm, so each dump shows the combined effect of all earlier
        // pivots, drills and sorts; changing their order changes the output and breaks the match
        // with the base file.
        cdm.pivot(0, 1, 1, 0, 2);
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("DRILL on Year 2007");
        cdm.drill(0, 0, 0, 0);
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
        
        pw.println("DRILL on Year 2007, Quarter 2");
        cdm.drill(0, 1, 2, 0);
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("SORT (ungrouped) on Year 2007, Quarter 2, Time PM");
        // The array handed to setSorts holds the model's current first sort followed by the new
        // slice sort, so the first sort is kept; getSorts must return at least one entry or
        // indexing it throws.
        SortInfo[] newSorts = new SortInfo[2];
        newSorts[0] = cdm.getSorts()[0];
        // The QDR names the slice to sort by as year 2007, quarter Quarter 2 and time PM.
        QDR qdr = new QDR();
        qdr.addDimMemberPair("year", "2007");
        qdr.addDimMemberPair("quarter", "Quarter 2");
        qdr.addDimMemberPair("time", "PM");
        QDRSliceSortInfo sortInfo = new QDRSliceSortInfo(1, qdr, 1, false, false);
        newSorts[1] = sortInfo;
        cdm.setSorts(newSorts);
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("Dump OTHER data property (should switch Sales and Costs)");
        // The fourth argument adds the named data property to the dump of the same cells.
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value", "OTHER");
        
        
        pw.println("Reloaded");
        MDSSession mdsSession = (MDSSession)ADFContext.getCurrent().getMDSSessionAsObject();
        // Writes the session's pending changes to MDS before the binding is rebuilt, so the
        // reloaded dump reflects what was stored rather than what was held in memory.
        mdsSession.flushChanges();          
            
        ADFContext adfContext = ADFContext.getCurrent();
        Map stateManager = adfContext.getStateManager("viewScope", null);
        // Removing both the definitionState and dataModel entries leaves no cached state for this
        // binding in the viewScope map when it is fetched again below.
        stateManager.remove(ptBinding.getStateKey("definitionState"));
        stateManager.remove(ptBinding.getStateKey("dataModel"));
            
        m_ctx.release();

        // A fresh container and binding are looked up after the release, and ptBinding, dm and cdm
        // are reassigned so the final dumps read from the reloaded model.
        container = getBindingContainer(pageDef);
        ptBinding = (FacesPivotTableBinding) container.findCtrlBinding(binding);
            
        dm = ptBinding.getDataModel();
    
        cdm = (CubeDataModel)dm.getDataDirector();
            
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("Dump OTHER data property (should switch Sales and Costs)");
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value", "OTHER");
        
        pw.close();
        
        String base = readBase(binding + ".base");
        String output = readBase(binding + ".output");

        // The comparison is exact, including whitespace and line order; on a mismatch both texts
        // go to standard error before the failure, so the difference can be read from the test
        // log.
        if (!base.equals(output)) {
            System.err.println("Base");
            System.err.println("----");
            System.err.println(base);
            System.err.println("Output");
            System.err.println("------");
            System.err.println(output);
            fail(binding + ".output doesn't match " + binding + ".base");

        }
    }    
    
    /**
     * Follows the same flow as testStandard on the complexAggMDSDataCol binding, with one pivot
     * and a dump that adds the cellDescription data property both before and after the reload.
     */
    public void testDataCol() throws Exception {
        String pageDef = "ComplexAggMDS";
        String binding = "complexAggMDSDataCol";
        
        DCBindingContainer container = getBindingContainer(pageDef);          
        FacesPivotTableBinding ptBinding = 
            (FacesPivotTableBinding) container.findCtrlBinding(binding);
            
        DataModel dm = ptBinding.getDataModel();
    
        CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

        String outputURL = this.getClass().getResource(binding + ".base").toString().replace(".base", ".output");
        PrintWriter pw   = new PrintWriter(new File(new URL(outputURL).toURI()));

        pw.println("ORIGINAL");
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("Move DataLayer before Stock");
        cdm.pivot(0, 1, 1, 0, 2);
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    
        pw.println("Dump cellDescription data property");
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value", "cellDescription");

        pw.println("Reloaded");
        MDSSession mdsSession = (MDSSession)ADFContext.getCurrent().getMDSSessionAsObject();
        mdsSession.flushChanges();          
            
        // Clear the stored binding state so the page re-loads from scratch.
        ADFContext adfContext = ADFContext.getCurrent();
        Map stateManager = adfContext.getStateManager("viewScope", null);
        stateManager.remove(ptBinding.getStateKey("definitionState"));
        stateManager.remove(ptBinding.getStateKey("dataModel"));
            
        m_ctx.release();

        container = getBindingContainer(pageDef);
            
        ptBinding = (FacesPivotTableBinding) container.findCtrlBinding(binding);
            
        dm = ptBinding.getDataModel();
    
        cdm = (CubeDataModel)dm.getDataDirector();
            
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("Dump cellDescription data property");
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value", "cellDescription");
        
        pw.close();
        
        String base = readBase(binding + ".base");
        String output = readBase(binding + ".output");

        if (!base.equals(output)) {
            System.err.println("Base");
            System.err.println("----");
            System.err.println(base);
            System.err.println("Output");
            System.err.println("------");
            System.err.println(output);
            fail(binding + ".output doesn't match " + binding + ".base");

        }
    }    
    
    /**
     * Drills first on the member labelled Mgr null and then on the (null, PRESIDENT) member,
     * dumping after each drill and again after the reload.
     */
    public void testNullDrill() throws Exception {
        String pageDef = "ComplexAggMDS";
        String binding = "empNullDrill";
        
        DCBindingContainer container = getBindingContainer(pageDef);          
        FacesPivotTableBinding ptBinding = 
            (FacesPivotTableBinding) container.findCtrlBinding(binding);
            
        DataModel dm = ptBinding.getDataModel();
            
        CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

        String outputURL = this.getClass().getResource(binding + ".base").toString().replace(".base", ".output");
        PrintWriter pw   = new PrintWriter(new File(new URL(outputURL).toURI()));

        pw.println("ORIGINAL");
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("DRILL on Mgr null");
        cdm.drill(1, 0, 4, 0);
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    
        pw.println("DRILL on (Mgr,Job) (null,PRESIDENT)");
        cdm.drill(1, 1, 5, 0);
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");

        pw.println("Reloaded");
        MDSSession mdsSession = (MDSSession)ADFContext.getCurrent().getMDSSessionAsObject();
        mdsSession.flushChanges();          
            
        ADFContext adfContext = ADFContext.getCurrent();
        Map stateManager = adfContext.getStateManager("viewScope", null);
        stateManager.remove(ptBinding.getStateKey("definitionState"));
        stateManager.remove(ptBinding.getStateKey("dataModel"));
            
        m_ctx.release();

        container = getBindingContainer(pageDef);
        ptBinding = (FacesPivotTableBinding) container.findCtrlBinding(binding);
            
        dm = ptBinding.getDataModel();
    
        cdm = (CubeDataModel)dm.getDataDirector();
            
        Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
        
        pw.close();
        
        String base = readBase(binding + ".base");
        String output = readBase(binding + ".output");

        if (!base.equals(output)) {
            System.err.println("Base");
            System.err.println("----");
            System.err.println(base);
            System.err.println("Output");
            System.err.println("------");
            System.err.println(output);
            fail(binding + ".output doesn't match " + binding + ".base");

        }
    }    
    
    /**
     * Returns an anonymous TestADFContext whose ADF configuration comes from
     * mdsPages/adf-config.xml, which supplies the MDS session each test flushes.
     */
    protected ADFContext createADFContext()
    {
        return new TestADFContext()
        {
            public ADFConfigEx getADFConfigEx()
            {
                return ADFConfigFactory.findOrCreateADFConfig("mdsPages/adf-config.xml");
            }
        };
    }

    @Override
    protected void setUp() throws Exception
    {
        // Clearing application state before the base setUp keeps configuration cached by an
        // earlier test from being reused; tearDown repeats it so later tests start from the same
        // point.
        ADFConfigFactory.cleanUpApplicationState(ClassUtils.getClassLoader());
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception
    {
        ADFConfigFactory.cleanUpApplicationState(ClassUtils.getClassLoader());
        super.tearDown();
    }
}
