/*
 * Dumps the pivot table model of emOneKeyOneDateNNumericAnnotation, including one extra value dump
 * of type annotation, and compares it with the base file. The default time zone is held fixed
 * during the run and restored afterwards.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.javatools.test.SRG;

@SRG
public class EMOneKeyOneDateNNumericAnnotationTest extends DataAccessTestBase
{
  public EMOneKeyOneDateNNumericAnnotationTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    TimeZone tz = TimeZone.getDefault();
    TimeZone.setDefault(new SimpleTimeZone(5*60*60*1000, "EST"));
    
    try
    {
      testCase("EMOneKeyOneDateNNumericAnnotation", "emOneKeyOneDateNNumericAnnotation", "pivotTableModel", new String[]{"annotation"});
    }
    finally
    {
      TimeZone.setDefault(tz);
    }
  }
}
