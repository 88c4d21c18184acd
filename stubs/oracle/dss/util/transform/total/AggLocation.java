// Stand-in for the framework's total location: a total member before or after the members it
// aggregates.
package oracle.dss.util.transform.total;

public enum AggLocation
{
  BEFORE, AFTER
}
