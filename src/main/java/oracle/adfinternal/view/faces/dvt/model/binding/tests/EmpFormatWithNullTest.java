/*
 * Compares the pivot table dump of the empFormat binding from the EmpFormatWithNull page
 * definition with its base file under a fixed default time zone. The finally block restores the
 * previous zone, because the default is JVM-wide.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

@SRG
@Exempt(year=2010,
        month=Month.APRIL,
        day=14)
public class EmpFormatWithNullTest extends DataAccessTestBase
{
  public EmpFormatWithNullTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    TimeZone tz = TimeZone.getDefault();
    TimeZone.setDefault(new SimpleTimeZone(5*60*60*1000, "EST"));
    try
    {
      testCase("EmpFormatWithNull", "empFormat", "pivotTableModel");
    }
    finally
    {
      TimeZone.setDefault(tz);
    }
  }
}
