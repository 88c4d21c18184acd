package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.adf.share.Environment;
import oracle.adf.share.HashMapScopeAdapter;

/**
 * Because CDF attempts to use features of ADF, we really need 
 * this test context for ADF. 
 */
public class TestADFContext extends ADFContext {

  /**
   * In-memory view scope, so view-scope state lives only as long as this context.
   */
  HashMapScopeAdapter _viewScope = new HashMapScopeAdapter("viewScope", new HashMap<String,Object>(4));
  
  protected Environment loadEnvironment() {
    return null;
  }

  @Override
  public int getContextType() {
    return 1;
  }

  @Override
  public Map<String, Object> getViewScope() {
    // The same map is returned every time, so entries persist between calls.
    return _viewScope;
  }
}
