/*
 * Runs the inherited testCase helper with the YearStockValueTypeValueAnnotation and
 * yearStockValueTypeValueAnnotation identifiers and pivotTableModel, adding the names doubleValue
 * and cellDescription as an extra string array argument.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

/**
 * Unit tests for ValueType=Value with annotations
 *
 **/
@SRG
public class YearStockValueTypeValueAnnotationTest
  extends DataAccessTestBase
{
  public YearStockValueTypeValueAnnotationTest(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    testCase("YearStockValueTypeValueAnnotation", "yearStockValueTypeValueAnnotation",
             "pivotTableModel", new String[] {"doubleValue", "cellDescription"});
  }
}
