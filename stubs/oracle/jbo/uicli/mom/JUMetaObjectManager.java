// Stand-in for the framework's meta object manager: keeps the definition factories by XML
// namespace, reads the .cpx into the binding context and caches the parsed page definitions.
package oracle.jbo.uicli.mom;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDefinitionFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JUMetaObjectManager
{
  private static final JUMetaObjectManager s_mom = new JUMetaObjectManager();

  private Map<String, DCDefinitionFactory> m_factories = new HashMap<String, DCDefinitionFactory>();
  private Map<String, Element> m_definitions = new HashMap<String, Element>();

  public static JUMetaObjectManager getJUMom()
  {
    return s_mom;
  }

  public void registerDefinitionFactory(String namespace, DCDefinitionFactory factory)
  {
    m_factories.put(namespace, factory);
  }

  public DCDefinitionFactory getDefinitionFactory(String namespace)
  {
    return m_factories.get(namespace);
  }

  /**
   * Reads the .cpx resource name, or DataBindings.cpx when there is none of that name, and
   * declares its data control usages in the binding context found under "_binding_Context".
   */
  public static void loadCpx(String name, Map params)
  {
    BindingContext ctx = (BindingContext) params.get("_binding_Context");
    Element root = parse(JUMetaObjectManager.class.getClassLoader().getResource(name) != null ?
                         name : "DataBindings.cpx");
    NodeList usages = root.getElementsByTagNameNS("*", "dc");
    for (int i = 0; i < usages.getLength(); i++)
    {
      Element dc = (Element) usages.item(i);
      ctx.addDataControlUsage(dc.getAttribute("id"), dc.getAttribute("FactoryClass"),
                              dc.getAttribute("ImplDef"));
    }
  }

  /**
   * The root element of the page definition fullName ("pageDefs.Name" is read from
   * pageDefs/Name.xml), parsed once.
   */
  public Element loadDefinition(String fullName)
  {
    Element root = m_definitions.get(fullName);
    if (root == null)
    {
      root = parse(fullName.replace('.', '/') + ".xml");
      m_definitions.put(fullName, root);
    }
    return root;
  }

  public void removeAllDefinitions()
  {
    m_definitions.clear();
  }

  /**
   * The stand-in holds no binding context to forget.
   */
  public void releaseBindingContext()
  {
  }

  private static Element parse(String resource)
  {
    try (InputStream in = JUMetaObjectManager.class.getClassLoader().getResourceAsStream(resource))
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      return dbf.newDocumentBuilder().parse(in).getDocumentElement();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot read " + resource, e);
    }
  }
}
