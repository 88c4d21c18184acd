// Stand-in for the framework's application configuration: what an adf-config.xml says; here,
// whether MDS keeps customizations.
package oracle.adf.share;

public class ADFConfigEx
{
  private boolean m_mdsEnabled;

  public ADFConfigEx(boolean mdsEnabled)
  {
    m_mdsEnabled = mdsEnabled;
  }

  public boolean isMDSEnabled()
  {
    return m_mdsEnabled;
  }
}
