/*
 * Exercises drill, a cell edit and several kinds of sorting against the CDF test data control,
 * writing a label dump of the pivot table model after each step into one output file that
 * compareFiles checks at the end. The test registers itself with CDFDataControl as its handler.
 * Its drill method flips m_drilled, and getLayout, getDataItems, getData and getColumns return
 * either the pre-drill or the post-drill fixture set according to that flag. testCase runs the
 * whole sequence twice, first with caching on and then off. At the end of each pass it restores
 * the drill flag and the edited fixture rows.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.SortDefinition;
import oracle.adf.model.dvt.binding.cdf.CDFDataModel;
import oracle.adf.model.dvt.binding.cdf.ExtendedAction;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.dss.util.CubicSortInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.SortInfo;
import oracle.javatools.test.SRG;

/**
 * Test change-related methods (drill)
 */
@SRG
public class CDFChange2Test extends CDF1Test
{
  /** Whether or not we've drilled */
  protected boolean  m_drilled = false;

  /** Layout before drill occurs */
  protected String[][] m_layout = { {"MeasDim","Global","Year"},{"Division"} };
  /**
   * Column names for the pre-drill rows: each m_data row gives Year, Global and Division, then the
   * Sales and Units values in that order.
   */
  protected String[] m_columns = { "Year","Global","Division","Sales","Units" };
  protected String[] m_dataItems = { "Sales","Units" };
  protected Object[][] m_data = { 
    {"2000", "Worldwide","Accessory Div",4778126,1016750},
    {"2001", "Worldwide","Accessory Div",2136633,452533},
    {"2000", "Worldwide","Audio Div",63131986,317850},
    {"2001", "Worldwide","Audio Div",23253477,119444},
    {"2000", "Worldwide","Video Div",48947217,117195},
    {"2001", "Worldwide","Video Div",21831178,52451}
  };
  /** Layout after drill occurs */
  protected String[][] m_layout2 = { {"MeasDim","Global","Year","Quarter"},{"Division"} };
  /**
   * Post-drill columns add Quarter after Year, matching the extra Quarter layer on edge 0 of
   * m_layout2; index 3 is Division, the column that testCase rewrites directly.
   */
  protected String[] m_columns2 = { "Year","Quarter","Global","Division","Sales","Units" };
  protected String[] m_dataItems2 = { "Sales","Units" };
  /**
   * Only 2001 quarters appear in the drilled data; testCase renames Division in rows 0 and 1 and
   * later restores it, so both loop passes share and rely on these rows.
   */
  protected Object[][] m_data2 = { 
    {"2001", "Q1.01","Worldwide", "Accessory Div",1228860,258470},
    {"2001", "Q2.01","Worldwide", "Accessory Div",907773,194063},
    {"2001", "Q1.01","Worldwide", "Audio Div",13687437,70779},
    {"2001", "Q2.01","Worldwide", "Audio Div",9566040,48665},
    {"2001", "Q1.01","Worldwide", "Video Div",12552450,30326},
    {"2001", "Q2.01","Worldwide", "Video Div",9278728,22125}
  };

  /** QDR we may need to sort on */
  protected QDR m_qdr = null;

  public CDFChange2Test(String name)
  {
    super(name);
  }

  public void testCase() throws Exception
  {
    try
    {
      CDFDataControl.setCDFTestHandler(this);
      String pageDef = "CDF1Test";
      String binding = "query";
      String model = "pivotTableModel";
      String testName = "CDFChange2Test";
      m_pw = openOutputFile(testName);
      
      // Run twice with and without caching...
      for(int p=0; p<2; p++)
      {
        // Pass 0 runs with caching on and pass 1 with it off; both write into the same output
        // file, so the expected file holds the full sequence twice.
        CDFDataControl.setCache(p==0);
        // Clear stuff in case we've run before...
        cleanup();
        // Before drilling
        Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
  
        // Use the drill API...
        m_pw.println("Drill...");
        // Edge 0 layer 2 is Year in m_layout; the flags value 64 comes back as a DrillType in
        // drill, where it is printed. Once drill has flipped m_drilled, the getters switch to the
        // Quarter fixtures.
        getDataModel(pageDef, binding, model).getDataDirector().drill(0, 2, 3, 64);
        Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");

        // Change a data value and redo...
        getDataModel(pageDef, binding, model).getDataAccess().setValue(  
          .1, 1, 2, "dataValue");
        Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
        
        // Sorting...
        if(Boolean.valueOf(true).equals(getDataModel(pageDef, binding, model).getDataDirector().getProperty("sortsSupported")))
        {
          // m_qdr pins one member for each of the four edge-0 layers of m_layout2, selecting the
          // 2001 Q2.01 Sales slice; the anonymous ExtendedAction's getArgs reads it again later.
          m_qdr = new QDR();
          m_qdr.addDimMemberPair("MeasDim", "Sales");
          m_qdr.addDimMemberPair("Global", "Worldwide");
          m_qdr.addDimMemberPair("Year", "2001");
          m_qdr.addDimMemberPair("Quarter", "Q2.01");
          QDRSliceSortInfo si = new QDRSliceSortInfo(1, m_qdr, 1, 1, true, true);
          getDataModel(pageDef, binding, model).getDataDirector().setSorts(new QDRSliceSortInfo[] { si });
          Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
          // Reading the sorts back records in the output what the data director kept.
          SortInfo[] sorts = getDataModel(pageDef, binding, model).getDataDirector().getSorts();
          // Test getting sorts...
          m_pw.println("Sorts:");
          if (sorts != null)
          {
            for(int i=0; i<sorts.length; i++)
            {
              // Each returned sort is cast to CubicSortInfo and then to QDRSliceSortInfo; any
              // other type throws ClassCastException, which the catch turns into a test failure.
              // Only the first direction entry is printed.
              CubicSortInfo ssi = (CubicSortInfo)sorts[i];
              m_pw.println(ssi.getEdge()+","+((QDRSliceSortInfo)ssi).getQDR().toString()+","+ssi.getDirection()[0]+","+
                           ssi.isNullsFirst()+","+ssi.isGrouped());
            }
          }

          // Clear sort
          m_pw.println("Clear sort:");
          // Passing null clears the sorts, so the next dump shows the post-drill data unsorted.
          getDataModel(pageDef, binding, model).getDataDirector().setSorts(null);
          Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");

          // Now sort edge...
          QDR qdr = new QDR();
          qdr.addDimMemberPair("Division", "Video Div");
          QDRSliceSortInfo qsi = new QDRSliceSortInfo(0, qdr, 0, true, false);
          // The edge-0 sort on the Video Div slice comes before the earlier slice sort si, so the
          // director receives two sorts in that order.
          getDataModel(pageDef, binding, model).getDataDirector().setSorts(new SortInfo[] { qsi , si });
          Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
          sorts = getDataModel(pageDef, binding, model).getDataDirector().getSorts();
          // Test getting sorts...
          m_pw.println("Sorts:");
          if (sorts != null)
          {
            for(int i=0; i<sorts.length; i++)
            {
              CubicSortInfo ssi = (CubicSortInfo)sorts[i];
              m_pw.println(ssi.getEdge()+","+((QDRSliceSortInfo)ssi).getQDR().toString()+","+ssi.getDirection()[0]+","+
                           ssi.isNullsFirst()+","+ssi.isGrouped());
            }
          }

          // Now sort using headers
          m_pw.println("Sort on header:");
          qdr = new QDR();
          // A Division entry with a null member names the header dimension without fixing one of
          // its members.
          qdr.addDimMemberPair("Division", (QDRMember)null);
          qsi = new QDRSliceSortInfo(1, qdr, 1, false, true);
          getDataModel(pageDef, binding, model).getDataDirector().setSorts(new SortInfo[] { qsi });
          Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
       
          // Also test invoking an implementor specific method
          // to make sure that we can perform other kinds of
          // changes to data model through that
          m_pw.println("Sort using implementer-defined routine:");
          // getArgs builds a new SortDefinition on each call, using m_qdr as it was set above.
          ExtendedAction extendedAction = new ExtendedAction()
          {
              public String getMethodName()
              {
                return "myAction";
              }
              public Class[] getArgClass()
              {
                return new Class[] { SortDefinition.class };
              }
              public Object[] getArgs()
              {
                return new Object[] { new SortDefinition(1, 
                                                         m_qdr, 
                                                         SortDefinition.SortDirection.ASCENDING, 
                                                         SortDefinition.SortType.QDR, 
                                                         false, 
                                                         false) 
                                    };      
              }
          };
          ((CDFDataModel)getDataModel(pageDef, binding, model).getDataDirector()).invokeExtendedAction(extendedAction);
          Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
        }
        // Now, use the implementer-specific datasource direct
        // method to change data and redo...
        CDFDataModel dm = 
          (CDFDataModel)getDataModel(pageDef, binding, model).getDataDirector();
        m_pw.println("Direct DC modification:");
        // Index 3 of m_columns2 is Division, so rows 0 and 1 now read AD instead of Accessory Div;
        // getData returns m_data2 while m_drilled is set.
        m_data2[0][3] = "AD";
        m_data2[1][3] = "AD";
        m_da = null;
        m_dc.clearForChange();
        dm.rereadViewObject();
        Utils.getInstance().dumpCubeResults(m_pw, getDataModel(pageDef, binding, model).getDataAccess(), "label");
        
        // Now undo...
        m_data2[0][3] = "Accessory Div";
        m_data2[1][3] = "Accessory Div";
        m_da = null;
        // Resetting the flag directly rather than through drill means the next pass begins with
        // m_layout and m_data.
        m_drilled = false;
        m_dc.clearForChange();
        ((CDFDataModel)getDataModel(pageDef, binding, model).getDataDirector()).cleanUpViewObject();
        ((CDFDataModel)getDataModel(pageDef, binding, model).getDataDirector()).rereadViewObject();

        // Called last in each pass, after the drill flag and the Division values are back to their
        // starting state.
        clearSorts();
      }
        
      // compareFiles runs only after close, so everything written through the PrintWriter has been
      // flushed.
      m_pw.close();
      compareFiles(testName);
    }
    catch(Exception e)
    {
      // m_pw may still be null if openOutputFile failed, hence the check.
      if(m_pw != null) m_pw.close();
      fail(e);
    }
  }

  /**
   * Drill changes layout
   */
  public boolean drill(int edge, int layer, int slice, CubicDataAbstractImpl.DrillType flags)
  {
    // Collect the input arguments for checking...
    m_pw.println("Drill edge: "+edge);
    m_pw.println("Drill layer: "+layer);
    m_pw.println("Drill slice: "+slice);
    m_pw.println("Drill flags: "+flags);

    // This is a toggle, not a set: a second drill call switches back to the pre-drill fixtures.
    // testCase resets the flag itself instead of relying on that.
    m_drilled = !m_drilled;
    // Reset DA
    m_da = null;
    return true;
  }

  /**
   * Get the layout depending on the drill state
   */
  public String[][] getLayout()
  {
    // The other three getters follow the same rule, so layout, data items, data and columns always
    // come from the same fixture set.
    if(m_drilled)
      return m_layout2;
    else
      return m_layout;
  }

  protected String[] getDataItems()
  {
    if(m_drilled)
      return m_dataItems2;
    else
      return m_dataItems;
  }

  protected Object[][] getData()
  {
    if(m_drilled)
      return m_data2;
    else
      return m_data;
  }

  protected String[] getColumns()
  {
    if(m_drilled)
      return m_columns2;
    else
      return m_columns;
  }
}
