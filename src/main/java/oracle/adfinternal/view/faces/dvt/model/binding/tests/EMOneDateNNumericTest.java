/*
 * Compares the graph model dump of emOneDateNNumeric with its base file while the default time
 * zone is held fixed.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.javatools.test.SRG;

@SRG
public class EMOneDateNNumericTest extends DataAccessTestBase
{
  public EMOneDateNNumericTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    TimeZone tz = TimeZone.getDefault();
    // 5*60*60*1000 is 18,000,000 ms, a raw offset five hours ahead of UTC.
    TimeZone.setDefault(new SimpleTimeZone(5*60*60*1000, "EST"));
    
    try
    {
      testCase("EMOneDateNNumeric", "emOneDateNNumeric", "graphModel");
    }
    finally
    {
      TimeZone.setDefault(tz);
    }
  }
}
