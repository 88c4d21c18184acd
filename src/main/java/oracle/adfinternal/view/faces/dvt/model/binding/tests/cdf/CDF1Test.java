/*
 * Acts as a cube test handler backed by an in-memory table of city and division sales rows, and
 * runs a pivot-table binding test against it after registering itself with CDFDataControl.
 * getDataAccess lazily builds a BaseProjectionImpl from the layout, columns, data items and rows,
 * passes it through _getDataAccess, replays recorded sorts and caches the result in m_da. pivot,
 * sort and clearSorts change m_layout or m_sort and then clear m_da, so the next getDataAccess
 * call rebuilds from the changed state. The protected getters are the hooks through which
 * subclasses substitute their own layout, columns or data.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests.cdf;

import datacontrol.CDFDataControl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.adf.model.cube.CubicDataAbstractImpl;
import oracle.adf.model.cube.StrDefAttrMap;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.CubicSortInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDRInterface;
import oracle.dss.util.QDRSliceSortInfo;
import oracle.dss.util.transform.BaseProjectionImpl;
import oracle.dss.util.transform.CubicDataAccess;
import oracle.dss.util.transform.MemberInterfaceFactory;
import oracle.dss.util.transform.ResultTable;
import oracle.dss.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.transform.RowProjection;
import oracle.javatools.test.SRG;

@SRG
public class CDF1Test
  extends CDFTestBase
{
  /**
   * Cached result of getDataAccess; null means it must be rebuilt, and each successful change made
   * by pivot, sort or clearSorts sets it back to null.
   */
  protected DataAccess m_da = null;

  /**
   * Sorts in the order they were requested, replayed in that same order on each rebuild; a sort on
   * edge -1 is stored as a null entry.
   */
  protected List<CubicSortInfo> m_sort = new ArrayList<CubicSortInfo>();
  /**
   * Outer index is the edge, inner index the layer on that edge: MeasDim and Division start on
   * edge 0, Cities on edge 1. pivot either swaps entries in place or replaces the whole array.
   */
  protected String[][] m_layout =
  {
    {
      "MeasDim",
      "Division"
    },
    {
      "Cities"
    }

  };

  /**
   * Column names in the order of the values in each m_data row, so index 2 of a row holds Sales
   * and index 3 holds Units.
   */
  protected String[] m_columns = 
  {
    "Cities",
    "Division",
    "Sales",
    "Units"
  };

  /**
   * Columns passed as data items, the numeric Sales and Units values, while Cities and Division
   * appear in the layout as layers.
   */
  protected String[] m_dataItems =
  {
    "Sales",
    "Units"
  };

  /**
   * Rows are grouped by city, with an Accessory Div, Audio Div and Video Div row per city and
   * values in m_columns order; for example the Adelaide Audio Div row gives Sales 1597027 and
   * Units 7931.
   */
  protected Object[][] m_data =
  { 
    { "Adelaide",	"Accessory Div",	120219,	25176},
    { "Adelaide",	"Audio Div",	1597027,	7931},
    { "Adelaide",	"Video Div",	1370191,	3241},
    { "Amsterdam",	"Accessory Div",	82572,	16732},
    { "Amsterdam",	"Audio Div",	999078,	4930},
    { "Amsterdam",	"Video Div",	1062904,	2581},
    { "Athens",	"Accessory Div",	85154,	18921},
    { "Athens",	"Audio Div",	856058,	4333},
    { "Athens",	"Video Div",	943120,	2322},
    { "Bangkok",	"Accessory Div",	263454,	57906},
    { "Bangkok",	"Audio Div",	393096,	2043},
    { "Bangkok",	"Video Div",	454367,	1119},
    { "Beijing",	"Accessory Div",	101099,	19337},
    { "Beijing",	"Audio Div",	1125697,	5686},
    { "Beijing",	"Video Div",	995544,	2456},
    { "Berlin",	    "Accessory Div",	49828,	11503},
    { "Berlin",	    "Audio Div",	884397,	4434},
    { "Berlin",     "Video Div",	652130,	1491},
    { "Bogota",	    "Accessory Div",	14943,	3387},
    { "Bogota",	    "Audio Div",	359619,	1815},
    { "Bogota",     "Video Div",	411588,	996},
    { "Bombay",	    "Accessory Div",	232351,	52250},
    { "Bombay",	    "Audio Div",	419054,	2125},
    { "Bombay",     "Video Div",	493549,	1116},
    { "Bonn",	    "Accessory Div",	142652,	29843},
    { "Bonn",	    "Audio Div",	1254162,	6701},
    { "Bonn",       "Video Div",	1307998,	2933},
    { "Bordeaux",	"Accessory Div",	14260,	3195},
    { "Bordeaux",	"Audio Div",	278630,	1473},
    { "Bordeaux",   "Video Div",	414644,	981},
    { "Boston",	    "Accessory Div",	275750,	58160},
    { "Boston",     "Audio Div",	384313,	1915},
    { "Boston",     "Video Div",	437772,	977},
    { "Brussels",	"Accessory Div",	15226,	3322},
    { "Brussels",	"Audio Div",	313134,	1655},
    { "Brussels",	"Video Div",	409374,	940},
    { "Budapest",	"Accessory Div",	118248,	23400},
    { "Budapest",	"Audio Div",	1300962,	6751},
    { "Budapest",	"Video Div",	1273811,	3320},
    { "Buenos Aires","Accessory Div",	272830,	54073},
    { "Buenos Aires","Audio Div",	386493,	1961},
    { "Buenos Aires","Video Div",	457327,	1130},
    { "Caen",	    "Accessory Div",	141423,	29402},
    { "Caen",	    "Audio Div",	1322101,	6515},
    { "Caen",       "Video Div",	1419539,	3378},
    { "Calgary",	"Accessory Div",	161177,	35324},
    { "Calgary",	"Audio Div",	3135213,	16274},
    { "Calgary",    "Video Div",	2001866,	4823},
    { "Cambridge",	"Accessory Div",	228892,	53168},
    { "Cambridge",	"Audio Div",	286358,	1559},
    { "Cambridge",  "Video Div",	411583,	1011},
    { "Chicago",	"Accessory Div",	132440,	27844},
    { "Chicago",	"Audio Div",	1562770,	7703},
    { "Chicago",    "Video Div",	1342818,	3087},
    { "Copenhagen",	"Accessory Div",	148241,	30371},
    { "Copenhagen",	"Audio Div",	1211228,	5748},
    { "Copenhagen", "Video Div",	1312809,	3205},
    { "Dallas",	    "Accessory Div",	176828,	39369},
    { "Dallas",	    "Audio Div",	3236293,	15976},
    { "Dallas",     "Video Div",	2183810,	5079},
    { "Denver",	    "Accessory Div",	130812,	28712},
    { "Denver",	    "Audio Div",	1414824,	6990},
    { "Denver",     "Video Div",	1380362,	3226},
    { "Dijon",	    "Accessory Div",	13063,	2905},
    { "Dijon",	    "Audio Div",	327595,	1600},
    { "Dijon",      "Video Div",	474828,	1093},
    { "Dublin",	    "Accessory Div",	116587,	25781},
    { "Dublin",	    "Audio Div",	1176849,	5462},
    { "Dublin",     "Video Div",	1290678,	3024},
    { "Edinburgh",	"Accessory Div",	14893,	3436},
    { "Edinburgh",	"Audio Div",	285979,	1492},
    { "Edinburgh",  "Video Div",	426116,	1014},
    { "Edmonton",	"Accessory Div",	33402,	7273},
    { "Edmonton",	"Audio Div",	834494,	4468},
    { "Edmonton",   "Video Div",	881280,	2173},
    { "Frankfurt",	"Accessory Div",	166775,	34862},
    { "Frankfurt",	"Audio Div",	3226237,	16351},
    { "Frankfurt",  "Video Div",	2607646,	6524},
    { "Glasgow",	"Accessory Div",	180092,	37240},
    { "Glasgow",	"Audio Div",	3438274,	17128},
    { "Glasgow",    "Video Div",	2766562,	6294},
    { "Hamburg",	"Accessory Div",	235572,	51067},
    { "Hamburg",	"Audio Div",	327360,	1663},
    { "Hamburg",    "Video Div",	441723,	1031},
    { "Kuala Lumpur","Accessory Div",	53799,	11320},
    { "Kuala Lumpur","Audio Div",	1124869,	5594},
    { "Kuala Lumpur","Video Div",	1202909,	2737},
    { "Kyoto",	    "Accessory Div",	15203,	3471},
    { "Kyoto",	    "Audio Div",	360772,	1808},
    { "Kyoto",      "Video Div",	436342,	1007},
    { "LA",	        "Accessory Div",	138830,	28903},
    { "LA",         "Audio Div",	1493509,	7244},
    { "LA",         "Video Div",	1441134,	3399},
    { "London",	    "Accessory Div",	123046,	28620},
    { "London",	    "Audio Div",	1125267,	5219},
    { "London",     "Video Div",	1203988,	2905},
    { "Madrid",	    "Accessory Div",	178167,	36693},
    { "Madrid",	    "Audio Div",	2953859,	15358},
    { "Madrid",     "Video Div",	2429874,	5545},
    { "Manchester",	"Accessory Div",	98947,	19351},
    { "Manchester",	"Audio Div",	1102657,	5460},
    { "Manchester", "Video Div",	924473,	2059},
    { "Melbourne",	"Accessory Div",	136427,	28672},
    { "Melbourne",	"Audio Div",	1714148,	8305},
    { "Melbourne",  "Video Div",	1247656,	3333},
    { "Mexico City","Accessory Div",	130186,	26688},
    { "Mexico City","Audio Div",	1601622,	7937},
    { "Mexico City","Video Div",	1477770,	3347},
    { "Milan",	    "Accessory Div",	114469,	24301},
    { "Milan",	    "Audio Div",	1416377,	7412},
    { "Milan",      "Video Div",	1458508,	3383},
    { "Montreal",	"Accessory Div",	16305,	3492},
    { "Montreal",	"Audio Div",	408422,	1859},
    { "Montreal",   "Video Div",	488122,	1179},
    { "Nantes",	    "Accessory Div",	94863,	19693},
    { "Nantes",	    "Audio Div",	782869,	4192},
    { "Nantes",     "Video Div",	994291,	2480},
    { "New Delhi",	"Accessory Div",	220000,	42545},
    { "New Delhi",	"Audio Div",	4528871,	24848},
    { "New Delhi",  "Video Div",	2739593,	7147},
    { "NYC",	    "Accessory Div",	226290,	48301},
    { "NYC",	    "Audio Div",	10298848,	49462},
    { "NYC",        "Video Div",	3130773,	7468},
    { "Osaka",	    "Accessory Div",	145534,	29699},
    { "Osaka",	    "Audio Div",	1461262,	7596},
    { "Osaka",      "Video Div",	1567322,	3806},
    { "Ottawa",	    "Accessory Div",	16439,	3634},
    { "Ottawa",	    "Audio Div",	374318,	1819},
    { "Ottawa",     "Video Div",	449352,	1113},
    { "Paris",	    "Accessory Div",	144165,	30976},
    { "Paris",	    "Audio Div",	2527812,	12791},
    { "Paris",      "Video Div",	2276578,	5153},
    { "Perth",	    "Accessory Div",	31035,	6553},
    { "Perth",	    "Audio Div",	730241,	3821},
    { "Perth",      "Video Div",	894450,	2109},
    { "Rome",	    "Accessory Div",	201308,	41551},
    { "Rome",	    "Audio Div",	3652145,	20185},
    { "Rome",       "Video Div",	2977440,	7129},
    { "Sao Paulo",	"Accessory Div",	95205,	20360},
    { "Sao Paulo",	"Audio Div",	1119738,	5402},
    { "Sao Paulo",  "Video Div",	1027594,	2389},
    { "Seattle",	"Accessory Div",	15717,	3428},
    { "Seattle",	"Audio Div",	401782,	2034},
    { "Seattle",    "Video Div",	443927,	1083},
    { "Shanghai",	"Accessory Div",	15988,	3187},
    { "Shanghai",	"Audio Div",	385950,	1812},
    { "Shanghai",   "Video Div",	454656,	1158},
    { "Sigapore City","Accessory Div",	45011,	10195},
    { "Sigapore City","Audio Div",	954721,	4985},
    { "Sigapore City","Video Div",	686018,	1757},
    { "Sydney",	    "Accessory Div",	171480,	40020},
    { "Sydney",	    "Audio Div",	3975216,	20405},
    { "Sydney",     "Video Div",	2481547,	5996},
    { "Tai-Pei",	"Accessory Div",	120175,	26636},
    { "Tai-Pei",	"Audio Div",	1502096,	7761},
    { "Tai-Pei",    "Video Div",	1345222,	3575},
    { "Tokyo",	    "Accessory Div",	180920,	37495},
    { "Tokyo",	    "Audio Div",	4110674,	21796},
    { "Tokyo",      "Video Div",	3047796,	7174},
    { "Toronto",	"Accessory Div",	128550,	26569},
    { "Toronto",	"Audio Div",	1484421,	7452},
    { "Toronto",    "Video Div",	1549629,	3783},
    { "Vancouver",	"Accessory Div",	33252,	7037},
    { "Vancouver",	"Audio Div",	718047,	3746},
    { "Vancouver",  "Video Div",	896062,	2136},
    { "Vienna",	    "Accessory Div",	242995,	51953},
    { "Vienna",	    "Audio Div",	338979,	1728},
    { "Vienna",     "Video Div",	404210,	1014},
    { "Zurich",	    "Accessory Div",	111670,	23991},
    { "Zurich",	    "Audio Div",	1398676,	6581},
    { "Zurich",     "Video Div",	1475220,	3717}
  };
  
  public CDF1Test(String name)
  {
    super(name);
  }

  /**
   * Uses the same CDF1Test, query and pivotTableModel identifiers that CDF2Test passes as page
   * definition, binding and model.
   */
  public void testCase() throws Exception
  {
    cleanup();
    // Registration comes after cleanup and before testCase, so anything resolving the handler
    // during the binding run finds this instance and its layout.
    CDFDataControl.setCDFTestHandler(this);
    testCase("CDF1Test", "query", "pivotTableModel");
  }

  /**
   * Accepts and ignores the flag; this handler has no cube calculations to toggle.
   */
  public void setCubeCalcs(boolean val)
  {
  }

  /**
   * Returns true only for a swap, or for a move-after whose target edge lies beyond the current
   * edges; any other type or target leaves the layout unchanged and returns false, and each
   * success drops the cached data access.
   */
  public boolean pivot(int sourceEdge, int targetEdge,
                       int sourceLayer, int targetLayer,
                       CubicDataAbstractImpl.PivotType flags)
  {
    switch(flags)
    {
      case PIVOT_SWAP:
        // Swap example: sourceEdge 0, sourceLayer 1, targetEdge 1, targetLayer 0 exchanges
        // Division and Cities, giving {{MeasDim, Cities}, {Division}}.
        String temp = m_layout[sourceEdge][sourceLayer];
        m_layout[sourceEdge][sourceLayer] = m_layout[targetEdge][targetLayer];
        m_layout[targetEdge][targetLayer] = temp;
        // Dropping the cache makes the next getDataAccess build a projection from the swapped
        // layout.
        m_da = null;
        return true;
      case PIVOT_MOVE_AFTER:
        // Only moving a layer onto a new edge is supported
        if (m_layout.length <= targetEdge)
        {
          // Move example: sourceEdge 0, sourceLayer 1, targetEdge 2 on the initial layout gives a
          // three-edge array with MeasDim alone on edge 0, Cities on edge 1 and Division alone on
          // edge 2; targetLayer is not used.
          String[][] newLayout = new String[targetEdge+1][];
          // Existing edge arrays are shared with the new layout rather than copied; the source
          // edge entry is replaced further down.
          for(int i = 0; i < m_layout.length; i++)
            newLayout[i] = m_layout[i];
          newLayout[targetEdge] = new String[1];
          newLayout[targetEdge][0] = m_layout[sourceEdge][sourceLayer];
          // The source edge shrinks by one, skipping sourceLayer and keeping the order of the
          // remaining layers; a source edge with a single layer becomes an empty array.
          String[] sourceLayers = new String[m_layout[sourceEdge].length-1];
          int count = 0;
          for(int l = 0; l < m_layout[sourceEdge].length; l++)
          {
            if (l != sourceLayer) 
              sourceLayers[count++] = m_layout[sourceEdge][l];
          }
          newLayout[sourceEdge] = sourceLayers;
          m_layout = newLayout;
          m_da = null;
          return true;
        }
    }
    // Reached for any other pivot type, and for a move-after onto an edge that already exists.
    return false;
  }

  /**
   * Removes all recorded sorts and drops the cache so the next data access is built unsorted.
   */
  public void clearSorts()
  {
    m_sort.clear();
    m_da = null;
  }

  /**
   * Records the sort instead of applying it; getDataAccess applies it after the next rebuild.
   * Always returns true.
   */
  public boolean sort(int edge, QDRInterface qdr,
                      final int direction, final boolean nullsFirst, boolean grouped)
    throws Exception
  {
    // Edge -1 stores a null placeholder, which getSort returns as a null element and getDataAccess
    // skips because instanceof is false for null.
    m_sort.add((edge != -1) ? new QDRSliceSortInfo(edge, qdr, direction, nullsFirst, grouped) : null);
    m_da = null;
    return true;
  }

  public CubicSortInfo[] getSort()
  {
    // Returns a new array in request order, null placeholders included; changing that array does
    // not change m_sort.
    return m_sort.toArray(new CubicSortInfo[0]);
  }

  /**
   * Drilling is not supported: always returns false and leaves the layout and cache untouched.
   */
  public boolean drill(int edge, int layer, int slice,
                       CubicDataAbstractImpl.DrillType flags)
  {
    return false;
  }

  /**
   * Returns the live array, so a caller that modifies it changes the layout without clearing m_da.
   * Subclasses override this to supply another layout, which reaches the projection through
   * getDCLayout.
   */
  public String[][] getLayout()
  {
    return m_layout;
  }

  /**
   * Matches the MeasDim layer name used in m_layout.
   */
  public String getMeasDimName()
  {
    return "MeasDim";
  }
  
  /**
   * This and the next two getters feed getDataAccess; overriding them is how a subclass swaps in
   * its own items, rows or columns.
   */
  protected String[] getDataItems()
  {
    return m_dataItems;
  }
  
  protected Object[][] getData()
  {
    return m_data;
  }
  
  protected String[] getColumns()
  {
    return m_columns;
  }

  /**
   * Builds the data access only when m_da is null, then returns the cached instance until a pivot
   * or sort change clears it.
   */
  public DataAccess getDataAccess() throws Exception
  {
    if (m_da == null)
    {
      BaseProjectionImpl impl;
      // This class does not implement MemberInterfaceFactory, so the longer constructor, with this
      // object as member factory, is only chosen for subclasses that do.
      if (this instanceof MemberInterfaceFactory)
        impl = new BaseProjectionImpl(getDCLayout(), getDataItems(), getData(),
                                      (Object[][]) null, null, (long[][])null, 
                                      getDCColumns(), getLabelColumns(), null, true, false, true, (MemberInterfaceFactory)this);
      else
        impl = new BaseProjectionImpl(getDCLayout(), getDataItems(), getData(),
                                      getDCColumns(), getLabelColumns(), true);
      // _getDataAccess is the hook for the concrete data access; the cast to CubicDataAccess below
      // relies on what it returns.
      m_da = _getDataAccess(impl);
      // Sorts are replayed in the order recorded, and only the first element of each direction
      // array is passed on.
      for(CubicSortInfo sort : m_sort)
        if (sort instanceof QDRSliceSortInfo)
          ((CubicDataAccess)m_da).sort(sort.getEdge(), ((QDRSliceSortInfo)sort).getQDR(),
                                       sort.getDirection()[0], sort.isNullsFirst(),
                                       sort.isGrouped());
    }
    return m_da;
  }

  /**
   * Wraps the projection in a ResultTable and builds a RowBasedCubicDataAccess on it; subclasses
   * can override this to run another data access over the same projection.
   */
  protected DataAccess _getDataAccess(RowProjection proj) throws Exception
  {
    return new RowBasedCubicDataAccess(new ResultTable(proj));
  }
      
  /**
   * This and the next two methods return null: no writer, layer name type or change map is
   * supplied.
   */
  public PrintWriter getPrintWriter()
  {
    return null;
  }

  public String getLayerNameType()
  {
    return null;
  }

  public Map<String,String> getChangeMap()
  {
    return null;
  }

  /**
   * Delegates to getLayout, so a subclass overriding getLayout changes the layout the projection
   * is built from.
   */
  public String[][] getDCLayout()
  {
    return getLayout();
  }

  /**
   * Delegates to getColumns, so overriding getColumns changes the columns passed to the
   * projection.
   */
  public String[] getDCColumns()
  {
    return getColumns();
  }

  /**
   * Null label columns are passed straight into either BaseProjectionImpl constructor in
   * getDataAccess.
   */
  public String[] getLabelColumns()
  {
    return null;
  }
  
  /**
   * Returns null for any arguments; no structure definition is built here.
   */
  public StrDefAttrMap getStructureDefinition(StructureDefinition parent, String topNodeDefName,
                                              String packageId, String queryId, String[][] layout,
                                              String[] excludeHierDrillMetadata)
  {
    return null;
  }

  /**
   * Reports non-empty regardless of the contents of m_data.
   */
  public boolean isEmpty()
  {
    return false;
  }
}
