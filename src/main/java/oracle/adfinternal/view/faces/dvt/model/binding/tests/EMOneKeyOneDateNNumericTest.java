/*
 * Compares the graph model dump of emOneKeyOneDateNNumeric with its base file while the default
 * time zone is pinned to a raw offset of 18,000,000 ms. The previous default is restored
 * afterwards.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.javatools.test.SRG;

@SRG
public class EMOneKeyOneDateNNumericTest extends DataAccessTestBase
{
  public EMOneKeyOneDateNNumericTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    TimeZone tz = TimeZone.getDefault();
    TimeZone.setDefault(new SimpleTimeZone(5*60*60*1000, "EST"));
    
    try
    {
      testCase("EMOneKeyOneDateNNumeric", "emOneKeyOneDateNNumeric", "graphModel");
    }
    finally
    {
      TimeZone.setDefault(tz);
    }
  }
}
