// Stand-in for the framework's time bucket: the values of a resource at one time, with labels.
package oracle.adf.view.faces.bi.model;

import java.util.Date;

public interface TimeBucket
{
  Date getTime();

  double[] getValues();

  String[] getLabels();
}
