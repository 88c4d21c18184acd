// Stand-in for the framework's MDS session: keeps the customizations of a context's bindings.
// flushChanges stores a copy of each binding state now in the view scope; a binding whose state is
// not in the view scope takes a copy of the stored one.
package oracle.mds.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.share.ADFContext;

public class MDSSession
{
  private ADFContext m_context;
  private Map<String, byte[]> m_customizations = new HashMap<String, byte[]>();

  public MDSSession(ADFContext context)
  {
    m_context = context;
  }

  /**
   * Stores a copy of every serializable entry of the view scope.
   */
  public void flushChanges() throws Exception
  {
    for (Map.Entry<String, Object> entry : m_context.getViewScope().entrySet())
    {
      if (entry.getValue() instanceof Serializable)
      {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
          out.writeObject(entry.getValue());
        }
        m_customizations.put(entry.getKey(), bytes.toByteArray());
      }
    }
  }

  /**
   * A copy of the customization stored under key, or null.
   */
  public Object getCustomization(String key) throws Exception
  {
    byte[] bytes = m_customizations.get(key);
    if (bytes == null)
    {
      return null;
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)))
    {
      return in.readObject();
    }
  }
}
