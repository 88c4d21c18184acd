/*
 * Checks cube results as page-item selections change. The test reads both the data model and the
 * filter bar's query descriptor from the same binding and takes three page items from the
 * descriptor's criteria. After each selection change it writes value and label dumps under a
 * caption to the .output file. Changes go only through the page items, so each dump shows whether
 * the cube picked up the new selection. The output is then compared as text with the .base
 * resource.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.List;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adfinternal.view.faces.dvt.model.binding.common.FacesPageItem;
import oracle.adfinternal.view.faces.dvt.model.binding.common.SelectItemKey;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggPage
 *  
 * Tests the cube results after changes of page items
 */
@SRG
public class ComplexAggPageTest extends DataAccessTestBase
{
  public ComplexAggPageTest(String name)
  {
    super(name);
  }

  @SuppressWarnings("unchecked")
  public void testCase() throws Exception
  {
    final String pageDef = "ComplexAggPage";
    final String binding = "complexAggPage";
    final String dataModel = "pivotTableModel";
    final String pageModel = "pivotFilterBarModel";

    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + dataModel);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    // The filter bar model is reached by the same binding-dot-model path as the data model, so
    // both objects come from one evaluation of the page definition.
    QueryDescriptor qd = (QueryDescriptor)evaluateBinding(pageDef, binding + '.' + pageModel);
    List<Criterion> criteria = qd.getConjunctionCriterion().getCriterionList();
    // Criteria 0, 1 and 2 are taken as year, quarter and time. The descriptor must have at least
    // three AttributeCriterion entries whose attribute models are FacesPageItem, or these gets and
    // casts throw.
    FacesPageItem year = (FacesPageItem)((AttributeCriterion)criteria.get(0)).getAttribute().getModel();
    FacesPageItem quarter = (FacesPageItem)((AttributeCriterion)criteria.get(1)).getAttribute().getModel();
    FacesPageItem time = (FacesPageItem)((AttributeCriterion)criteria.get(2)).getAttribute().getModel();

    String outputURL = getClass().getResource(binding+".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Change year");
    List<SelectItemKey>years = year.getItems();
    // Selecting index 1 requires each page item to have at least two items.
    year.setSelected(years.get(1));
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Change quarter");
    List<SelectItemKey>quarters = quarter.getItems();
    quarter.setSelected(quarters.get(1));
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Change time");
    List<SelectItemKey>times = time.getItems();
    time.setSelected(times.get(1));
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Change quarter");
    // Reuses the quarter list fetched before the year and time changes and goes back to its first
    // item.
    quarter.setSelected(quarters.get(0));
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Change year");
    // Turns typed text into an item through autoCompleteValue and getValueFromSelection instead of
    // picking by index, so this step also exercises lookup by text.
    year.setSelected(year.getValueFromSelection(year.autoCompleteValue("2006")));
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Change time");
    // Applies the same text lookup to the time item.
    time.setSelected(time.getValueFromSelection(time.autoCompleteValue("pm")));
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
    
    // Closing flushes the writer before the file is read back for comparison.
    pw.close();
    
    String base=readBase(binding+".base");
    String output=readBase(binding+".output");

    // On mismatch both texts are printed to standard error, then the test fails; equality is
    // exact, so whitespace counts.
    if(!base.equals(output))
    {
      System.err.println("Base");
      System.err.println("----");
      System.err.println(base);
      System.err.println("Output");
      System.err.println("------");
      System.err.println(output);
    
      fail(binding+".output doesn't match " + binding+".base");
    }
  }
}
