/*
 * Checks that a cubic binding's pivot and drill state survive two kinds of rebuild: a release and
 * rebuild from view-scope state, and a simulated fail-over in which that state is serialized and
 * deserialized. Each test evaluates a binding, changes the cube, rebuilds the binding and then
 * dumps again. Each dump writes the cube's values and labels under a caption to an .output file
 * beside the .base resource. Between rounds the state lives in the viewScope state manager, and
 * the rebuilt binding is expected to read whatever the test has put back under the binding's state
 * keys. The finished output is compared as text with the .base file.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Map;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.share.ADFContext;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesCubicBinding;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggHA
 *  
 * Tests restoring the cube from view scope state and after a serialization fail-over
 */
@SRG
public class ComplexAggHATest extends DataAccessTestBase
{
  public ComplexAggHATest(String name)
  {
    super(name);
  }

  /**
   * Runs the pivot scenario in this order: dump, pivot, rebuild from the unchanged view-scope
   * state, then rebuild again after both stored state entries have gone through a serialization
   * round trip. The .base file must list exactly these sections in this order.
   */
  @SuppressWarnings("unchecked")
  public void testCase() throws Exception
  {
    final String pageDef = "ComplexAggHA";
    final String binding = "complexAggHA";

    // The casts require the binding to be a FacesCubicBinding and its data director a
    // CubeDataModel; anything else throws ClassCastException here.
    FacesCubicBinding cubicBinding = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    DataModel dm = cubicBinding.getDataModel();
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    // Derives the output path from the baseline's URL, so .../complexAggHA.base becomes
    // .../complexAggHA.output. The .base resource must exist, and its URL must be a file URL, or
    // the File constructor below cannot accept it.
    String outputURL = getClass().getResource(binding+".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Pivot Year to Column Edge");
    // Changes the layout as the caption above says; the dumps after it record the layout that each
    // later restore must reproduce.
    cdm.pivot(1, 0, 0, 0, 2);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Restore from State");
    // Pull data model out of state
    Map stateManager = ADFContext.getCurrent().getStateManager("viewScope", null);
    // This is the key under which the binding keeps its data model in the view-scope map. Printing
    // the entry assumes the pivot left one there, since a missing entry would throw
    // NullPointerException.
    String dataModelKey = cubicBinding.getStateKey("dataModel");
    pw.println("Data model state:"+stateManager.get(dataModelKey).toString());

    // Releasing and then re-evaluating the binding makes it rebuild from the stored state instead
    // of reusing the live model, so the next dumps should repeat the pivoted layout.
    cubicBinding.release();

    cubicBinding = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    dm = cubicBinding.getDataModel();
    cdm = (CubeDataModel)dm.getDataDirector();

    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Restore from fail-over");
    // Pull data model out of state
    stateManager.put(dataModelKey, failOver(stateManager.get(dataModelKey)));
    // The stored data model has just been replaced by its serialized copy, so both this print and
    // the rebuild see the copy rather than the original object.
    pw.println("Data model state:"+stateManager.get(dataModelKey).toString());
    
    // Pull definition state out of state
    String defStateKey = cubicBinding.getStateKey("definitionState");
    // The definition state gets the same round trip. Both entries must be swapped before the
    // release so that the rebuilt binding reads only copies; an entry that cannot be serialized
    // makes failOver throw NotSerializableException.
    stateManager.put(defStateKey, failOver(stateManager.get(defStateKey)));
    
    cubicBinding.release();

    cubicBinding = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    dm = cubicBinding.getDataModel();
    cdm = (CubeDataModel)dm.getDataDirector();
   
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
    
    // Closing flushes the writer so that readBase sees the complete output file.
    pw.close();
    
    String base=readBase(binding+".base");
    String output=readBase(binding+".output");

    // This is exact string equality, so any difference, including whitespace, fails the test. Both
    // texts are printed to standard error first so the mismatch can be inspected.
    if(!base.equals(output))
    {
      System.err.println("Base");
      System.err.println("----");
      System.err.println(base);
      System.err.println("Output");
      System.err.println("------");
      System.err.println(output);
    
      fail(binding+".output doesn't match " + binding+".base");
    }
  }

  /**
   * Follows the same flow for a hierarchical binding: two drills, then a fail-over round trip of
   * both state entries, with no plain restore in between.
   */
  @SuppressWarnings("unchecked")
  public void testHierarchy() throws Exception
  {
    final String pageDef = "ComplexAggHA";
    final String binding = "complexAggHAHierarchy";

    FacesCubicBinding cubicBinding = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    DataModel dm = cubicBinding.getDataModel();
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    String outputURL = getClass().getResource(binding+".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Drill on 2006");
    // Each drill changes the cube as its caption says; the dumps after each record the expanded
    // state that must survive fail-over.
    cdm.drill(1, 0, 0, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Drill on 2006/Indirect");
    cdm.drill(1, 1, 2, 0);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Restore from fail-over");

    // Pull data model out of state
    Map stateManager = ADFContext.getCurrent().getStateManager("viewScope", null);
    String dataModelKey = cubicBinding.getStateKey("dataModel");
    // Unlike testCase, this swaps the data model state for its copy straight away, so this test
    // never checks a restore from state that was not copied.
    stateManager.put(dataModelKey, failOver(stateManager.get(dataModelKey)));
    pw.println("Data model state:"+stateManager.get(dataModelKey).toString());

    // Pull definition state out of state
    String defStateKey = cubicBinding.getStateKey("definitionState");
    stateManager.put(defStateKey, failOver(stateManager.get(defStateKey)));

    // Releases m_ctx rather than calling release on the binding, before the binding is evaluated
    // again from the same page definition.
    m_ctx.release();
    
    cubicBinding = (FacesCubicBinding) evaluateBinding(pageDef, binding);
    dm = cubicBinding.getDataModel();
    cdm = (CubeDataModel)dm.getDataDirector();
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
    
    pw.close();

    String base=readBase(binding+".base");
    String output=readBase(binding+".output");

    if(!base.equals(output))
    {
      System.err.println("Base");
      System.err.println("----");
      System.err.println(base);
      System.err.println("Output");
      System.err.println("------");
      System.err.println(output);
    
      fail(binding+".output doesn't match " + binding+".base");
    }
  }

  /**
   * Simulates fail-over by writing obj to a byte array with Java serialization and reading it
   * back. The result is a new object graph rebuilt only from what was serialized, so transient
   * fields return at their defaults unless the classes restore them.
   */
  private Object failOver(Object obj) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(out);
    oos.writeObject(obj);
    // Closing flushes the object stream so that toByteArray holds the complete serialized form.
    oos.close();
        
    byte[] bytes = out.toByteArray();
        
    ByteArrayInputStream in = new ByteArrayInputStream(bytes);
    ObjectInputStream ois = new ObjectInputStream(in);
   
    return ois.readObject();
  }
}
