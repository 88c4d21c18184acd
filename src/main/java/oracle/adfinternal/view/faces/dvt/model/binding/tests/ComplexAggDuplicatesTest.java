/*
 * Runs the shared baseline comparison for a pivot-table binding and adds extra output through its
 * own callback. That output covers aggregate lists, key paths and row keys read from individual
 * cells of the data access.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.DataAccess;
import oracle.javatools.test.Exempt;
import oracle.javatools.test.Month;
import oracle.javatools.test.SRG;

@Exempt(day=28,month=Month.MARCH,year=2008)
@SRG
public class ComplexAggDuplicatesTest extends DataAccessTestBase
  implements OutputCallback
{
  public ComplexAggDuplicatesTest(String name)
  {
    super(name);
  }
  
  public void testCase() throws Exception
  {
    // Passes this instance as the callback, so extraOutput adds its lines to the writer handed
    // over by the base test.
    testCase("ComplexAggDuplicates","complexAggDuplicates","pivotTableModel",this);
  }
  
  @Override
  public void extraOutput(DataModel dm, PrintWriter pw) throws Exception
  {
    DataAccess da = dm.getDataAccess();
    
    dumpList(1,1,da,pw);
    pw.println("KeyPath at 0, 2:");
    pw.println(da.getValue(0,2,"dataKeyPath"));
    pw.println("Rowkey at 0, 2:");
    pw.println(da.getValue(0,2,"dataRowKey"));
    
    dumpList(2,1,da,pw);
    pw.println("KeyPath at 2, 1:");
    pw.println(da.getValue(2,1,"dataKeyPath"));
    pw.println("Rowkey at 2, 1:");
    pw.println(da.getValue(2,1,"dataRowKey"));
  }
  
  @SuppressWarnings("unchecked")
  protected void dumpList(int row, int col, DataAccess da, PrintWriter pw) throws Exception
  {
    // A null aggregate list means the method writes nothing for that cell, not even the heading.
    List<Map<String,Object>> list = (List<Map<String,Object>>) da.getValue(row,col,"dataAggregates");

    if (list == null)
      return;
    
    pw.print("Agg at "+row+","+col+": ");
    
    Iterator<Map<String,Object>> iter = list.iterator();
    Map<String, Object> map = null;
    Set<String> keys = null;
    Iterator<String> keyIter = null;
    
    // Each map becomes one line of "Col = key, Val = value;" pairs, in the map's own key order. An
    // empty list leaves the heading without a line break, so the next output continues on the same
    // line.
    while (iter.hasNext())
    {
      map = iter.next();
      keys = map.keySet();
      keyIter = keys.iterator();
      String key = null;
      while (keyIter.hasNext())
      {
        key = keyIter.next();
        pw.print("Col = "+key + ", Val = "+map.get(key) +"; ");
      }
      pw.println();
    }
  }
}
