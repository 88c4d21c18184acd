// Stand-in for the framework's HashMapScopeAdapter: a named scope whose entries live in the map
// it is given.
package oracle.adf.share;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class HashMapScopeAdapter extends AbstractMap<String, Object>
{
  private Map<String, Object> m_map;

  /**
   * The name only tells the scopes apart for a reader; entries go to and come from map.
   */
  public HashMapScopeAdapter(String name, Map<String, Object> map)
  {
    m_map = map;
  }

  public Object put(String key, Object value)
  {
    return m_map.put(key, value);
  }

  public Set<Map.Entry<String, Object>> entrySet()
  {
    return m_map.entrySet();
  }
}
