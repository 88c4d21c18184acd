/*
 * Applies a fixed series of pivots to a cube's pivotTableModel and dumps values and labels after
 * each step to an .output file. When the data model reports sort support, it then applies a series
 * of sorts and pivots under sorts. Every step runs on one CubeDataModel, so each starts from the
 * layout the previous step left. The output is compared as text with the .base resource, so that
 * baseline must match whether or not the sort block ran.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.dvt.binding.transform.cube.CubeDataModel;
import oracle.adf.view.faces.bi.model.DataModel;
import oracle.dss.util.CubicSortInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRMember;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.javatools.test.SRG;

/**
 * Test name: complexAggPivot
 *  
 * Tests pivoting of cubes with and without sorts
 */
@SRG
public class ComplexAggPivotTest extends DataAccessTestBase
{
  public ComplexAggPivotTest(String name)
  {
    super(name);
  }

  @SuppressWarnings("null")
  public void testCase() throws Exception
  {
    final String pageDef = "ComplexAggPivot";
    final String binding = "complexAggPivot";
    final String model = "pivotTableModel";

    DataModel dm = (DataModel)evaluateBinding(pageDef, binding + '.' + model);
    CubeDataModel cdm = (CubeDataModel)dm.getDataDirector();

    String outputURL = getClass().getResource(binding+".base").toString().replace(".base", ".output");
    PrintWriter pw = new PrintWriter(new File(new URL(outputURL).toURI()));

    pw.println("Initial State");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Swap channel and data layer");
    // The pivot arguments are passed as they stand; the caption printed before each call names the
    // move, and the dumps after it record the result.
    cdm.pivot(1, 0, 0, 2, 1);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Move product before quarter");
    cdm.pivot(1,0,1,1,2);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Move channel after data layer");
    cdm.pivot(0,1,3,0,3);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    pw.println("Move product to end of row edge");
    cdm.pivot(0,1,1,2,4);
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
    Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

    // Boolean.valueOf(true).equals tolerates a missing property: a null or non-Boolean value skips
    // the whole sort block instead of throwing.
    if(Boolean.valueOf(true).equals(cdm.getProperty("sortsSupported"))) {
      pw.println("Sort row edge");
      QDR qdr2=new QDR();
      qdr2.addDimMemberPair("year","2006");
      qdr2.addDimMemberPair("quarter","Quarter 4");
      // The slice sort is built from a QDR naming year 2006 and Quarter 4; it is kept and reused
      // in the combined sort set below.
      QDRSliceSortInfo sliceSort=new QDRSliceSortInfo(1,qdr2,1,1,false,true);
      cdm.setSorts(new QDRSliceSortInfo[] {sliceSort});
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
  
      pw.println("Test pivot swap with sort");
      // These three pivots repeat earlier kinds of move with the sort in place, as their captions
      // say, so the dumps show the sorted layout after each change.
      cdm.pivot(0,0,0,1,1);
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");

      pw.println("Test move within edge with sort");
      cdm.pivot(0,0,0,1,3);
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
  
      pw.println("Test pivot across edges with sort");
      cdm.pivot(1,0,1,1,2);
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
  
      pw.println("Test QDR sort");
      QDRInterface qdr=new QDR();
      qdr.addDimMemberPair("DataLayer","sales");
      qdr.addDimMemberPair("product","Product Total");
      QDRSliceSortInfo qdrSort=new QDRSliceSortInfo(0, qdr, 1, false, false);
      // Both sorts are applied together; the array is typed CubicSortInfo so that the slice sort
      // and the QDR sort can share it.
      cdm.setSorts(new CubicSortInfo[] {sliceSort, qdrSort});
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
    
      // Clears all sorts first so that only qdrSort2 applies in the last step; its QDR holds
      // product with a null member.
      cdm.setSorts(null);
      qdr=new QDR();
      ((QDR)qdr).addDimMemberPair("product",(QDRMember)null);
      QDRSliceSortInfo qdrSort2=new QDRSliceSortInfo(1, qdr, 1, false, true);
      cdm.setSorts(new CubicSortInfo[] {qdrSort2});
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"value");
      Utils.getInstance().dumpCubeResults(pw, cdm.getDataAccess(),"label");
    }
    
    // Closing flushes the writer so that readBase sees every section written above.
    pw.close();
    
    String base=readBase(binding+".base");
    String output=readBase(binding+".output");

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
