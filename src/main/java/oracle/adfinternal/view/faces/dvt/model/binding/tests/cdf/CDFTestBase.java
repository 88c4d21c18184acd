/*
 * Holds the shared setup for the CDF tests: it resets the ADF context, evaluates bindings and
 * writes cube dumps to an output file located beside a classpath base file. It then compares the
 * two files. Subclasses call cleanup() before registering themselves with the data control, and
 * they fetch models through getDataModel. They write through openOutputFile and finish with
 * compareFiles.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;

import junit.framework.TestCase;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.ADFContext;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.tests.DataAccessTestBase;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

public abstract class CDFTestBase extends DataAccessTestBase implements CDFTestHandler
{
  protected String m_name     = null;
  protected PrintWriter m_pw  = null;
  protected CDFDataControl m_dc = null;

  public CDFTestBase(String name)
  {
    super(name);
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * When a context exists, a request on the current ADFContext is begun and ended with empty maps
   * before the binding is evaluated. The first call skips this because m_ctx is still null.
   */
  protected DataModel getDataModel(String pageDef,String binding,String model)
  {
    // We will not have a context the first time around.
    if (m_ctx != null)
    {
      m_ctx.beginRequest(ADFContext.getCurrent(),new HashMap<String,Object>());
      m_ctx.endRequest(ADFContext.getCurrent(), new HashMap<String, Object>());
    }
    return (DataModel)evaluateBinding(pageDef,binding + '.' + model);
  }

  /**
   * The order matters: the current context is removed, binding definitions are cleared, the
   * binding context is released, and only then is a fresh TestADFContext made current.
   */
  protected void cleanup()
  {
    // Remove existing context and meta object manager.
    ADFContext.getCurrent().removeAsCurrent();
    JUMetaObjectManager.getJUMom().removeAllDefinitions();
    JUMetaObjectManager.getJUMom().releaseBindingContext();
    TestADFContext testContext = new TestADFContext();
    testContext.setAsCurrent();
  }

  // Dumps the cube results of the binding into <pageDef>.output and compares them with <pageDef>.base.
  @Override
  protected void testCase(String pageDef, String binding, String model, String[] types) throws Exception
  {
    DataModel dm =
      (DataModel)evaluateBinding(pageDef,binding + '.' + model);
    // Opened after the binding is evaluated. The finally block closes the file even if the dump
    // throws, and the comparison runs only when the dump succeeds.
    m_pw = openOutputFile(pageDef);
    try
    {
      Utils.getInstance().dumpCubeResults(m_pw,dm.getDataAccess(),"label");
    }
    finally
    {
      m_pw.close();
    }
    compareFiles(pageDef);
  }

  protected PrintWriter openOutputFile(String test) throws Exception
  {
    // The .base file must exist on the classpath next to the runtime class, or getResource returns
    // null. For example, ".../CDFPagingTest.base" becomes ".../CDFPagingTest.output", but every
    // ".base" in the URL string is replaced. The URL must be a file URL to become a File.
    String outputURL = this.getClass().getResource(test + ".base").toString().replace(".base", ".output");
    return new PrintWriter(new File(new URL(outputURL).toURI()));
  }

  protected void compareFiles(String test) throws Exception
  {
    // Both files are read the same way and must match as exact strings.
    String base = readBase(test + ".base");
    String output = readBase(test + ".output");
    if (!base.equals(output)) fail(test + ".output doesn't match " + test + ".base");
  }

  /**
   * The stack trace is printed before failing because only the exception message, which can be
   * null, is passed on.
   */
  protected void fail(Exception e)
  {
    e.printStackTrace();
    TestCase.fail(e.getMessage());
  }

  /** (non-Javadoc)
   * @see oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf.CDFTestHandler#setDataControl(datacontrol.CDFDataControl) 
   */
  public void setDataControl(CDFDataControl dc)
  {
    m_dc = dc;
  }
}
