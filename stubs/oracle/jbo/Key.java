// Stand-in for the framework's row key: the values that identify a row of an iterator.
package oracle.jbo;

import java.util.Arrays;

public class Key
{
  private Object[] m_values;

  public Key(Object[] values)
  {
    m_values = values;
  }

  public Object[] getKeyValues()
  {
    return m_values;
  }

  public String toString()
  {
    return "Key" + Arrays.toString(m_values);
  }
}
