/*
 * Checks EL handling in pivot-table bindings by running the shared baseline comparison once per
 * binding, all drawn from one page definition. The test methods differ only in the binding name,
 * so a new case needs just a new binding in that page definition and a method naming it.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import oracle.javatools.test.SRG;

@SRG
public class ComplexAggELTest extends DataAccessTestBase
{
  public ComplexAggELTest(String name)
  {
    super(name);
  }

  // Layer EL comparison
  public void testLayerEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggLayerEL","pivotTableModel");
  }
  
  public void testLayerLabelEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggLayerLabelEL","pivotTableModel");
  }
  
  public void testLayerItemLabelEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggLayerItemLabelEL","pivotTableModel");
  }
  
  public void testLayerNameEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggLayerNameEL","pivotTableModel");
  }
  
  public void testLayerTotalEL1() throws Exception
  {
    // The two total variants are separate bindings and run as separate tests, so one can fail
    // without masking the other.
    testCase("ComplexAggEL","complexAggLayerTotalEL1","pivotTableModel");
  }
  
  public void testLayerTotalEL2() throws Exception
  {
    testCase("ComplexAggEL","complexAggLayerTotalEL2","pivotTableModel");
  }
  
  // Data Item EL comparison
  public void testDataEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggDataEL","pivotTableModel");
  }
  
  public void testDataItemNameEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggDataItemNameEL","pivotTableModel");
  }
  
  public void testDataLabelEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggDataLabelEL","pivotTableModel");
  }
  
  public void testDataTotalEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggDataTotalEL","pivotTableModel");
  }
  
  public void testDataItemLabelEL() throws Exception
  {
    testCase("ComplexAggEL","complexAggDataItemLabelEL","pivotTableModel");
  }
  
  // Special cases
  public void testPropertyEL() throws Exception
  {
    // This is the only case that passes an extra string array to testCase, which selects the
    // overload that takes it.
    testCase("ComplexAggEL","complexAggPropertyEL","pivotTableModel",
      new String[]{"OTHER"});
  }
}
