/*
 * Compares the graph model dump of emOneKeyOneDateOneNumeric with its base file under a fixed
 * default time zone. The zone is restored in finally because the default is shared by the whole
 * JVM.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.javatools.test.SRG;

@SRG
public class EMOneKeyOneDateOneNumericTest extends DataAccessTestBase
{
  public EMOneKeyOneDateOneNumericTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    TimeZone tz = TimeZone.getDefault();
    TimeZone.setDefault(new SimpleTimeZone(5*60*60*1000, "EST"));
    
    try
    {
      testCase("EMOneKeyOneDateOneNumeric", "emOneKeyOneDateOneNumeric", "graphModel");
    }
    finally
    {
      TimeZone.setDefault(tz);
    }
  }
}
