/*
 * JUnit base for tests that load a page definition and read one of its bindings through EL. setUp
 * makes a TestADFContext current, and getBindingContainer passes the current ADFContext to
 * beginRequest, so setUp has to run first. Each evaluation registers the definition factories,
 * builds a new BindingContext, loads the cpx and finds the container; readBase loads expected text
 * from classpath resources.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

import junit.framework.TestCase;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCBindingContainerReference;
import oracle.adf.model.binding.DCErrorHandlerImpl;
import oracle.adf.model.binding.DCUtil;
import oracle.adf.model.servlet.ApplicationParameters;
import oracle.adf.share.ADFContext;
import oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory;
import oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf.TestADFContext;
import oracle.adfinternal.view.faces.model.binding.FacesBindingDefFactoryImpl;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

public abstract class BindingsTestBase extends TestCase {
  /**
   * Replaced on every getBindingContainer call, so after a call it refers to the context of the
   * last loaded page definition.
   */
  protected BindingContext m_ctx = null;
  
  public BindingsTestBase(String name) {
    super(name);
  }

 
  protected DCBindingContainer getBindingContainer(String pageDef) {

    m_ctx = new BindingContext();
    String packageName = getPageDefPackage();
    
    // register the definition factories for the ADFm UI model and DVT namespaces
    JUMetaObjectManager.getJUMom().registerDefinitionFactory("http://xmlns.oracle.com/adfm/uimodel", 
      new FacesBindingDefFactoryImpl());
    JUMetaObjectManager.getJUMom().registerDefinitionFactory("http://xmlns.oracle.com/adfm/dvt", 
      new FacesBindingFactory());
    DCBindingContainerReference bcRef =
        new DCBindingContainerReference(pageDef, packageName + '.' + pageDef);
    m_ctx.put(pageDef, bcRef);
    m_ctx.setErrorHandler(new DCErrorHandlerImpl(true));
    HashMap map = new ApplicationParameters();
    map.put("_binding_Context", m_ctx);
    JUMetaObjectManager.loadCpx("null.cpx", map);
    
    m_ctx.beginRequest(ADFContext.getCurrent(), new HashMap());
    return m_ctx.findBindingContainer(pageDef);
  }

  protected String getPageDefPackage() {
    return "pageDefs";
  }

  protected Object evaluateBinding(String pageDef, String binding) {

    DCBindingContainer formBnd = getBindingContainer(pageDef);
    
    // Builds the EL expression from the binding name, so aggTreeGraphDrill gives
    // ${bindings.aggTreeGraphDrill}.
    return DCUtil.elEvaluate(m_ctx, formBnd, "${bindings." + binding + '}');
    
  }
  
  protected String readBase(String filename) throws Exception {
   
    // A missing resource makes getResource return null and the toURI call throw; the resource must
    // also resolve to a file URL for File to accept it.
    File baseFile = new File(getClass().getResource(filename).toURI());
    StringBuffer fileString = new StringBuffer();
    BufferedReader reader = new BufferedReader( new FileReader (baseFile));
    String readLine = null;
    while( (readLine = reader.readLine()) != null) {
        // Each line is stored with a trailing '\n', so a file without a final newline reads the
        // same as one with it.
        fileString.append(readLine + '\n');
    }
    reader.close(); 
    return fileString.toString();
  }
  
  protected void setUp() throws Exception {
    super.setUp();
    
    ADFContext testContext = createADFContext();
    testContext.setAsCurrent();
  }
  
  protected ADFContext createADFContext() {
    return new TestADFContext();
  }
  
 
}
