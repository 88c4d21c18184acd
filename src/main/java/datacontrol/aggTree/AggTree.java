package datacontrol.aggTree;

import java.util.ArrayList;
import java.util.Collection;

/** 
 * Builds a tree of records which are sourced from a table with dimension columns which contain summary values.
 * Aggregation will be supported by retrieving the discrete data values from the leaf nodes of the tree.
 */
public class AggTree
{
   /*
    * The following arrays define the set of Dimension members and names.
    */
   
   /** Members of the channel dimension */
   protected static final String[] CHANNEL = new String[] {"DIR", "INDIR"};
   /** Names of the channel dimension members */
   protected static final String[] CHANNEL_LABEL = new String[] {"Direct", "Indirect"};
   
   /** Members of the product type dimension */
   protected static final String[] PRODUCT_TYPE = new String[] {"HW", "SW"};
   /** Names of the product type dimension members */
   protected static final String[] PRODUCT_TYPE_LABEL = new String[] {"Hardware", "Software"};
   
   /** Members of the year dimension */
   protected static final String[] YEAR = new String[] {"04", "05"};
   /** Names of the year dimension members */
   protected static final String[] YEAR_LABEL = new String[] {"2004", "2005"};
   
   /** Members of the quarter dimension */
   protected static final String[] QUARTER = new String[] {"Q1", "Q2"};
   /** Names of the quarter dimension members */
   protected static final String[] QUARTER_LABEL = new String[] {"Quarter 1", "Quarter 2"};
   
   /*
    * The following two arrays define the data values for the sales and costs measures of the detail data
    */
   
   protected static final Integer[] SALES_DATA = new Integer[] {
      100, 200, 250, 350,
      50, 75, 100, 150,
      125, 150, 130, 165,
      150, 200, 175, 300
   };

   /**
    * Both arrays are read in the nesting order channel, product type, year, quarter. The index is
    * ((channel*2 + productType)*2 + year)*2 + quarter. For example, INDIR, SW, 05, Q1 gives 14, so
    * sales is 175 and costs is 200. Each array needs at least 16 entries; fewer throws in init,
    * and any extra entries are ignored.
    */
   protected static final Integer[] COSTS_DATA = new Integer[] {
      300, 175, 200, 150,
      165, 130, 150, 125,
      150, 100, 75, 50,
      350, 250, 200, 100
   };
    
   /** The prototype implementation of an aggregation tree is the collection of QueryRecord objects */
   protected ArrayList<QueryRecord> m_queries;
    
   /**
    * The whole tree and its totals are fixed here, so values never change after construction.
    */
   public AggTree()
   {
      init();
   }
    
   /**
    * Initialises the aggregation tree.
    */
   protected void init()
   {
      m_queries = new ArrayList<QueryRecord>();
      // This index is never reset inside the loops, so the data arrays are consumed depth first
      // across the whole tree.
      int leafIndex = 0;
      // Each child list is filled before its parent record is constructed. BaseRecord sums the
      // children only in its constructor, so children added later would be left out of the totals.
      ArrayList<BaseRecord> channels = new ArrayList<BaseRecord>();  // create array for Channel records
      // create a set of Channel records
      for (int channel=0; channel < CHANNEL.length; channel++)
      {
         ArrayList<BaseRecord> productTypes = new ArrayList<BaseRecord>();
         // create a set of ProductType records for each Channel
         for (int productType=0; productType < PRODUCT_TYPE.length; productType++)
         {
            ArrayList<BaseRecord> years = new ArrayList<BaseRecord>();
            // create a set of Year records for each ProductType
            for (int year=0; year < YEAR.length; year++)
            {
               ArrayList<BaseRecord> quarters = new ArrayList<BaseRecord>();
               // create a set of Quarter records for each Year
               for (int quarter=0; quarter < QUARTER.length; quarter++)
               {
                  QuarterRecord quarterRecord = new QuarterRecord(
                     QUARTER[quarter],
                     QUARTER_LABEL[quarter],
                     SALES_DATA[leafIndex],
                     COSTS_DATA[leafIndex]);
                  // add Quarter record to the set for the YearRecord
                  quarters.add(quarterRecord);
                  leafIndex++; // increment index of detail data arrays
               }
               YearRecord yearRecord = new YearRecord(YEAR[year], YEAR_LABEL[year], quarters);
               // add Year record to the set for the ProductTypeRecord
               years.add(yearRecord);
            }
            ProductTypeRecord productTypeRecord = new ProductTypeRecord(
                  PRODUCT_TYPE[productType],
                  PRODUCT_TYPE_LABEL[productType], 
                  years);
            // add ProductType record to set for ChannelRecord
            productTypes.add(productTypeRecord);
         }
         ChannelRecord channelRecord = new ChannelRecord(
            CHANNEL[channel],
            CHANNEL_LABEL[channel],
            productTypes);
         // add Channel record to the QueryRecord
         channels.add(channelRecord);
      }
      // Create the Query Record to hold the whole tree
      QueryRecord queryRecord = new QueryRecord(channels);
      // m_queries always holds exactly one element, the root QueryRecord.
      m_queries.add(queryRecord);
   }
    
   /**
    * Returns the raw records 
    */
   public Collection getTree()
   {
      // Returns the live list holding the single root record.
      return m_queries;
   }
}
