// Stand-in for the framework's configuration factory: reads adf-config.xml resources once per
// class loader; an <mds-config enabled="true"/> element turns MDS on.
package oracle.adf.share.config;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.share.ADFConfigEx;
import oracle.adf.share.common.ClassUtils;

import org.w3c.dom.NodeList;

public class ADFConfigFactory
{
  private static final Map<ClassLoader, Map<String, ADFConfigEx>> s_configs =
    new HashMap<ClassLoader, Map<String, ADFConfigEx>>();

  /**
   * The configuration read from the resource name, read on the first call.
   */
  public static synchronized ADFConfigEx findOrCreateADFConfig(String name)
  {
    Map<String, ADFConfigEx> configs = s_configs.get(ClassUtils.getClassLoader());
    if (configs == null)
    {
      configs = new HashMap<String, ADFConfigEx>();
      s_configs.put(ClassUtils.getClassLoader(), configs);
    }
    if (!configs.containsKey(name))
    {
      configs.put(name, read(name));
    }
    return configs.get(name);
  }

  /**
   * Forgets the configurations read through loader.
   */
  public static synchronized void cleanUpApplicationState(ClassLoader loader)
  {
    s_configs.remove(loader);
  }

  private static ADFConfigEx read(String name)
  {
    try (InputStream in = ClassUtils.getClassLoader().getResourceAsStream(name))
    {
      NodeList mds = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                                           .getElementsByTagName("mds-config");
      return new ADFConfigEx(mds.getLength() > 0 &&
                             "true".equals(((org.w3c.dom.Element) mds.item(0)).getAttribute("enabled")));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot read " + name, e);
    }
  }
}
