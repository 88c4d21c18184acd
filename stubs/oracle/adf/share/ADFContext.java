// Stand-in for the framework's ADFContext: the context made current by a check, whose view scope
// the bindings use, and whose configuration may ask for an MDS session that keeps customizations.
package oracle.adf.share;

import java.util.Map;

import oracle.mds.core.MDSSession;

public abstract class ADFContext
{
  private static ADFContext s_current = null;

  private MDSSession m_mdsSession;

  /**
   * The context last made current, or null.
   */
  public static ADFContext getCurrent()
  {
    return s_current;
  }

  public void setAsCurrent()
  {
    s_current = this;
  }

  public void removeAsCurrent()
  {
    if (s_current == this)
    {
      s_current = null;
    }
  }

  public abstract int getContextType();

  public abstract Map<String, Object> getViewScope();

  /**
   * The scope called name: "viewScope" is the view scope; other scopes are not kept here.
   */
  public Map<String, Object> getStateManager(String name, Object options)
  {
    return "viewScope".equals(name) ? getViewScope() : null;
  }

  /**
   * The application configuration; none unless a subclass gives one.
   */
  public ADFConfigEx getADFConfigEx()
  {
    return null;
  }

  /**
   * The context's MDS session, created on first use where the configuration enables MDS; else
   * null.
   */
  public Object getMDSSessionAsObject()
  {
    ADFConfigEx config = getADFConfigEx();
    if (m_mdsSession == null && config != null && config.isMDSEnabled())
    {
      m_mdsSession = new MDSSession(this);
    }
    return m_mdsSession;
  }
}
