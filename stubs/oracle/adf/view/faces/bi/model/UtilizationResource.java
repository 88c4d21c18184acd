// Stand-in for the framework's resource utilization row: a resource with its time buckets.
package oracle.adf.view.faces.bi.model;

import java.util.List;

public interface UtilizationResource extends BaseResource
{
  List<TimeBucket> getTimeBuckets();
}
