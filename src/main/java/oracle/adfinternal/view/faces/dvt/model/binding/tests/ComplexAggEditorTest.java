/*
 * Edits a pivot-table binding's layout one change at a time through its cubic editor, recording
 * the resulting cube values and labels to an output file that is compared with a stored baseline.
 * Each change runs in its own request: the previous request is ended, a new one is begun on the
 * shared context m_ctx, and the binding is looked up again from its binding container before the
 * edit. The data model is re-read after every edit so the dump reflects the new layout. Two steps
 * repeat an earlier addition and print the editor's boolean result, so the baseline records how
 * duplicates are handled.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;

import oracle.adf.model.dvt.binding.common.DataItemDefinition;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.share.ADFContext;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesCubicBinding;
import oracle.dss.util.transform.total.AggLocation;
import oracle.dss.util.transform.total.AggType;
import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

@Exempt(day=14,month=Month.AUGUST,year=2008)
@SRG
public class ComplexAggEditorTest extends DataAccessTestBase
{
  public ComplexAggEditorTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    String pageDef = "ComplexAggEditor";
    String binding = "complexAggEditor";
    FacesCubicBinding fcb;
    CubeDataModel cdm;
    
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base",".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));
    
    pw.println("\nINITIAL STATE");
    // The first lookup evaluates the binding directly, while later steps fetch it from the binding
    // container inside a fresh request.
    fcb = (FacesCubicBinding) evaluateBinding(pageDef,binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    // Ending the request here and beginning a new one below means each edit is made on the binding
    // as found in a new request, not on the object held from the previous step.
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());

    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\nADD CHANNEL TO END OF ROW EDGE");
    // Per the printed headings, edge 1 is the row edge, and this two-argument form appends to its
    // end.
    fcb.getCubicEditor().addLayer(1, new LayerDefinition("channel"));
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\n TRY TO ADD CHANNEL AGAIN");
    // The result of adding the same layer a second time is printed, so the baseline fixes whether
    // the editor accepts the duplicate.
    boolean returnValue = fcb.getCubicEditor().addLayer(1, new LayerDefinition("channel"));
    pw.println(returnValue);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\nREMOVE PRODUCT FROM ROW EDGE");
    // Removes the layer at index 0 of edge 1, which the heading names as product.
    fcb.getCubicEditor().removeLayer(1, 0);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\nADD QUARTER TO START OF COLUMN EDGE");
    // The three-argument form places the layer at index 0 of edge 0, which the heading describes
    // as the start of the column edge.
    fcb.getCubicEditor().addLayer(0, 0, new LayerDefinition("quarter"));
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\nADD PRODUCT TO ROW EDGE WITH TOTAL");
    LayerDefinition layerDef = new LayerDefinition("product");
    // The total definition is attached before addLayer, so the layer arrives with a sum total
    // labelled Product Total at the AFTER location.
    layerDef.setTotalDefinition(new TotalDefinition(AggType.SUM, "Product Total", AggLocation.AFTER));
    fcb.getCubicEditor().addLayer(1, layerDef);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\nREMOVE COSTS");
    // Data item indexes are positions in the current list, and index 1 is the item the heading
    // names as costs.
    fcb.getCubicEditor().removeDataItem(1);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\nADD AVG COSTS BEFORE SALES");
    DataItemDefinition dataItemDef = new DataItemDefinition("costs");
    dataItemDef.setLabel("AVG(Costs)");
    dataItemDef.setAggType(AggType.AVERAGE);
    // Index 0 inserts the averaged costs item ahead of the existing item, which the heading names
    // as sales.
    fcb.getCubicEditor().addDataItem(0, dataItemDef);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap<Object,Object>());
    fcb = (FacesCubicBinding) m_ctx.findBindingContainer(pageDef).findCtrlBinding(binding);
    
    pw.println("\nTRY TO ADD COSTS AGAIN");
    dataItemDef = new DataItemDefinition("costs");
    // Unlike the earlier costs item, this definition sets no label or aggregation type. The
    // printed result records how the editor treats a second item on the same column.
    returnValue = fcb.getCubicEditor().addDataItem(0, dataItemDef);
    pw.println(returnValue);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    
    // cleanup
    pw.close();
    
    // The writer is closed first, so the comparison reads the complete output.
    String base = readBase(binding+".base");
    String output = readBase(binding+".output");
    
    if (!base.equals(output))
    {
      System.err.println("Base");
      System.err.println("----");
      System.err.println(base);
      System.err.println("Output");
      System.err.println("------");
      System.err.println(output);
      fail(binding + ".output doesn't match " +binding+".base");
    }
  }
}
