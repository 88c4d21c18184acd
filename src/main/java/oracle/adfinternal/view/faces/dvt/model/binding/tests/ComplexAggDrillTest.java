/*
 * Repeats drill operations on a cube data model obtained from a page-definition binding and
 * compares the result with a stored baseline. After each step it writes value, label and
 * drillState dumps to an output file. Unlike its sibling test, it prints a heading only for the
 * initial state, so the baseline depends on the exact number and order of dumps.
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
public class ComplexAggDrillTest extends DataAccessTestBase
{
  public ComplexAggDrillTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    String pageDef = "ComplexAggDrill";
    String binding = "complexAggDrill";
    String model = "pivotTableModel";
    
    DataModel dm = (DataModel) evaluateBinding(pageDef, binding+'.'+model);
    CubeDataModel cdm = (CubeDataModel) dm.getDataDirector();
    
    String outputURL = getClass().getResource(binding + ".base").toString().replace(".base",".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));
    
    
    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    // The same drill arguments are used three times in succession. Each call acts on the state
    // left by the previous one, so reordering or removing one changes every later dump.
    cdm.drill(0,0,2,0);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    cdm.drill(0,0,2,0);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    cdm.drill(0,0,2,0);
    // Two drills run before the next dump, so only their combined effect appears in the output.
    cdm.drill(0,1,2,0);
    
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    cdm.drill(0,0,0,0);
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"label");
    Utils.getInstance().dumpCubeResults(pw,cdm.getDataAccess(),"drillState");
    
    pw.close();
    
    String base = readBase(binding+".base");
    String output = readBase(binding+".output");
    
    // On a mismatch, both texts go to standard error before the test fails, so the differing
    // output can be compared by eye.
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
