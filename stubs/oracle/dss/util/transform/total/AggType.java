// Stand-in for the framework's aggregation types: how a cell or total combines the values of its
// rows. Nulls are left out; no value gives null.
package oracle.dss.util.transform.total;

import java.util.Collections;
import java.util.List;

public enum AggType
{
  SUM, AVERAGE, MAX;

  /**
   * Combines values; a single value of SUM or MAX is returned as it is, and more than one value
   * that are not all numbers give null.
   */
  public Object aggregate(List<Object> values)
  {
    values.removeAll(Collections.singleton(null));
    if (values.isEmpty())
    {
      return null;
    }
    if (values.size() == 1 && this != AVERAGE)
    {
      return values.get(0);
    }
    Object result = values.get(0);
    boolean integral = true;
    double sum = 0;
    long longSum = 0;
    for (Object value : values)
    {
      if (!(value instanceof Number))
      {
        return null;
      }
      Number n = (Number) value;
      integral &= n instanceof Integer || n instanceof Long || n instanceof Short;
      sum += n.doubleValue();
      longSum += n.longValue();
      if (this == MAX && n.doubleValue() > ((Number) result).doubleValue())
      {
        result = value;
      }
    }
    if (this == AVERAGE)
    {
      return Double.valueOf(sum / values.size());
    }
    if (this == SUM)
    {
      return integral ? (Object) Long.valueOf(longSum) : (Object) Double.valueOf(sum);
    }
    return result;
  }
}
