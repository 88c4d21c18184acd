// Stand-in for the framework's row: the attributes of one row of an iterator.
package oracle.jbo;

public interface Row
{
  Object getAttribute(String name);
}
