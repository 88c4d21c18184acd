// Stand-in for the framework's ADFContext: the context made current by a check, whose view scope
// the bindings use.
package oracle.adf.share;

import java.util.Map;

public abstract class ADFContext
{
  private static ADFContext s_current = null;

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
}
