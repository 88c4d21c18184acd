package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;
import java.util.Map;

import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.StrDefAttrMap;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.CubicSortInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDRInterface;

/**
 * This interface is used to surface data control methods to the CDF tests.
 * A test implements this interface and registers itself as 
 * the active CDFTestHandler thru CDFDataControl.setCDFTestHandler().    
 */
public interface CDFTestHandler {

    public String getName();
    
    public String[][] getLayout();

    public String getMeasDimName();
    
    public DataAccess getDataAccess() throws Exception;
    
    public boolean pivot(int sourceEdge,
                         int targetEdge,
                         int sourceLayer,
                         int targetLayer,
                         CubicDataAbstractImpl.PivotType pivotType);

    public boolean drill(int edgeNum,
                         int layerNum,
                         int sliceNum,
                         CubicDataAbstractImpl.DrillType drillType);
            
    public boolean sort(int edgeNum,
                        QDRInterface qdr,
                        int direction,
                        boolean nullsFirst,
                        boolean grouped) throws Exception;

    public void clearSorts();
    
    public CubicSortInfo[] getSort();

    /**
     * CDFVirtualTest returns its current output writer here, which can be null;
     * ReportingDataAccess then logs nothing.
     */
    public PrintWriter getPrintWriter();
    
    public String getLayerNameType();

    public Map<String, String> getChangeMap();

    /**
     * Takes the arguments of CubicEdgeGenerationUtils.createDTStructureDefinition; a null answer
     * has the data control build the structure definition from them itself.
     */
    public StrDefAttrMap getStructureDefinition(StructureDefinition parent,
                                                String topNodeDefName,
                                                String packageId,
                                                String queryId,
                                                String[][] layout,
                                                String[] excludeHierDrillMetadata);

    /**
     * Called with the data control that the handler was registered with, so the handler can call
     * back into it.
     */
    public void setDataControl(CDFDataControl dataControl);

    public boolean isEmpty();
}
