/*
 * Drives a cube data model through a sequence of drill operations and compares the result with a
 * stored baseline. After each step it writes the value, label and drillState dumps to an output
 * file. The model comes from evaluating a binding expression built from the page definition,
 * binding name and model name, and its data director is the cube model that performs the drills.
 * Each drill changes shared model state, so every dump reflects all earlier steps, and the
 * sequence must stay in this order to match the baseline.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.javatools.test.SRG;

@SRG
public class ComplexAggDrillReplaceTest extends DataAccessTestBase
{
  public ComplexAggDrillReplaceTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    String pageDef = "ComplexAggDrillReplace";
    String binding = "complexAggDrillReplace";
    String model = "pivotTableModel";
    
    DataModel dm = (DataModel) evaluateBinding(pageDef,binding+'.'+model);
    CubeDataModel cdm = (CubeDataModel) dm.getDataDirector();
    
    // The output file is found by locating the baseline resource and swapping its extension, so it
    // is written beside the baseline. The baseline must be on the classpath: if it is missing,
    // getResource returns null and the test fails here.
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base",".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));
    
    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    pw.println("Drill down on 2007");
    cdm.drill(0,0,2,0);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    pw.println(cdm.getDataAccess().getMemberMetadata(0,0,2,"drillParentLongName"));
    
    // Drills the same position as the previous step but with a different final argument. No
    // heading is printed first, so its dumps follow directly after the previous ones in the
    // output.
    cdm.drill(0,0,2,16);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    pw.println("Drill down 2x");
    cdm.drill(0,0,2,0);
    cdm.drill(0,0,0,0);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    // Records the drillParentLongName metadata at the position drilled just before, mirroring the
    // earlier single-drill step at a different position.
    pw.println(cdm.getDataAccess().getMemberMetadata(0,0,0,"drillParentLongName"));
    
    pw.println("Drill back");
    cdm.drill(0,0,0,16);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    pw.println("Drill back again");
    cdm.drill(0,0,0,16);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    // Closing flushes the writer, and it must happen before readBase reads the output back, or the
    // comparison would see a partial file.
    pw.close();
    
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
