/*
 * Regression test that drills a cube-backed binding step by step and checks the printed results
 * against a stored baseline. It evaluates the aggTreeGraphDrill binding and dumps four result
 * layers of its CubeDataModel. It then repeats a cycle: drill on the current model, release the
 * binding, evaluate it again and dump again. Every heading and dump goes to an .output file beside
 * the .base resource. After the writer is closed, both files are read back and compared, and the
 * test fails with both texts on stderr when they differ.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesCubicBinding;
import oracle.javatools.test.SRG;

@SRG
public class AggTreeGraphDrillTest extends DataAccessTestBase {
  public AggTreeGraphDrillTest(String name) {
    super(name);
  }

  public void testCase() throws Exception {
    // pageDef names the page definition to load and binding names the binding inside it; binding
    // also prefixes the .base and .output file names.
    String pageDef = "AggTreeGraphDrill";
    String binding = "aggTreeGraphDrill";

    // The .base resource must exist on the classpath. replace takes ".base" as plain text, so the
    // output path lies beside the base.
    String outputURL =
      getClass().getResource(binding + ".base").toString().replace(".base",
                                                                   ".output");
    // Opening the writer creates the .output file or truncates an old one, so each run writes from
    // empty; a base at .../tests/aggTreeGraphDrill.base gives .../tests/aggTreeGraphDrill.output.
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));
    
    // Headings are part of the compared text, so changing any of them means updating the .base
    // file to match.
    pw.println("Initial State");

    /* ---------------------- Evaluate binding / get data --------------- */
    // Evaluating the binding must yield a FacesCubicBinding; otherwise the cast fails.
    FacesCubicBinding fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    // getDataDirector must return a CubeDataModel for this cast to hold; cdm is the model that the
    // dumps read and the drills act on.
    CubeDataModel cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    // The four layers are dumped in the same order at every step, and that order and the layer
    // names are part of the output, so changing either breaks the match with the base.
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");
   
    pw.println("\nDrill into INDIR");
    // Drill-into steps pass 1 as the last argument and Drill Back steps pass 16; the third
    // argument is 1 here and 0 or 1 in later steps.
    cdm.drill(0,0,1,1);
    // After each drill the binding is released with -1 and evaluated anew below, so the next dumps
    // read from a newly obtained binding and model.
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");

    pw.println("\nDrill Back");
    // This Drill Back passes 0 as the third argument, unlike the later Drill Back steps, which all
    // pass 1.
    cdm.drill(0,0,0,16);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");
    
    pw.println("\nDrill into DIR");
    cdm.drill(0,0,0,1);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");

    pw.println("\nDrill into SW");
    cdm.drill(0,0,1,1);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");
    
    pw.println("\nDrill Back");
    cdm.drill(0,0,1,16);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");
    
    pw.println("\nDrill into HW");
    cdm.drill(0,0,0,1);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");

    pw.println("\nDrill into 05");
    cdm.drill(0,0,1,1);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");
    
    pw.println("\nDrill Back");
    // Three Drill Back steps with the same arguments run in a row, each followed by a release, a
    // new evaluation and a full dump.
    cdm.drill(0,0,1,16);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");

    pw.println("\nDrill Back");
    cdm.drill(0,0,1,16);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");
    
    pw.println("\nDrill Back");
    cdm.drill(0,0,1,16);
    fcb.release(-1);

    fcb = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    cdm = (CubeDataModel) fcb.getDataModel().getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "label");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillState");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(), "drillParentLongName");
       
    // The writer must be closed before the .output is read back, or text still in its buffer would
    // be missing from the comparison.
    pw.close();
    
    String base = readBase(binding + ".base");
    // The output is read back by resource name, just as the base is; it is found because it was
    // written into the same location as the base.
    String output = readBase(binding + ".output");
    // On a mismatch both texts go to stderr before fail, so the run's log shows the full base and
    // output side by side.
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
}
