/*
 * Root of the tree that answers aggregate requests for one measure over any combination of
 * channel, product type, year and quarter. getAggregate walks every quarter leaf below the
 * channels, describes each leaf as a QDRLite, and adds the leaf's sales or costs when that
 * description is a subset of the request. Results are stored per request in m_dataCache and reused
 * on later calls.
 */
package datacontrol.aggTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.dss.util.QDR;
import oracle.dss.util.transform.QDRLite;

public class QueryRecord extends BaseRecord
{
    /**
     * Entries are added after each computation and never removed, so results stay fixed for the
     * life of this object.
     */
    private HashMap<QDRLite,Integer> m_dataCache = new HashMap<QDRLite,Integer>();
    
    public QueryRecord(ArrayList<BaseRecord> channels)
    {
        super("QUERY",null,channels);
    }
    
    public Collection getChannel()
    {
        return m_children;
    }

    public Object getAggregate(Map map)
    {
        // Check for trivial case - nothing
        if (map == null)
        {
            return null;
        }
        
        // A non-null map that is not a QDRLite throws ClassCastException here.
        QDRLite qdr = (QDRLite)map;
        
        // Did we already calculate this value?
        if (m_dataCache.get(qdr) != null)
        {
            return m_dataCache.get(qdr);
        }
        
        Integer value = 0;
        // If the request has no member for its measure dimension and get yields null, this throws
        // NullPointerException.
        String dataItem = qdr.get(qdr.getMeasureDim()).toString();
        

        Iterator channels = getChannel().iterator();
        while (channels.hasNext())
        {
            ChannelRecord channel = (ChannelRecord)channels.next();
            Iterator productTypes = channel.getProductType().iterator();
            while (productTypes.hasNext())
            {
                ProductTypeRecord productType = (ProductTypeRecord)productTypes.next();
                Iterator years = productType.getYear().iterator();
                while (years.hasNext())
                {
                    YearRecord year = (YearRecord)years.next();
                    Iterator quarters = year.getQuarter().iterator();
                    while (quarters.hasNext())
                    {
                        QuarterRecord quarter = (QuarterRecord)quarters.next();
                        // We only do addition - we can't do averages or counts using
                        // the tree structure, at this stage...
                        // So check that the dimension members at leaf level are a subset
                        // of the query being evaluated
                        
                        // Construct a QDRLite object for the leaf node
                        StringBuffer leafKey = new StringBuffer();
                        // Each key part is the node's class name and group ID joined by a colon,
                        // and parts are separated by semicolons, e.g.
                        // datacontrol.aggTree.ChannelRecord:DIR for the first channel.
                        leafKey.append(  channel.getClass().getName()
                                       + ":"                   
                                       + channel.getGroupID());
                        leafKey.append(';');
                        leafKey.append(  productType.getClass().getName()
                                       + ":"                         
                                       + productType.getGroupID());
                        leafKey.append(';');
                        leafKey.append(  year.getClass().getName()
                                       + ":"
                                       + year.getGroupID());
                        leafKey.append(';');
                        leafKey.append(  quarter.getClass().getName()
                                       + ":"
                                       + quarter.getGroupID());
                        leafKey.append(';');
                        // The measure part is copied from the request itself, so matching depends
                        // only on the tree dimensions.
                        leafKey.append(  qdr.getMeasureDim()
                                       + ":"
                                       + dataItem);
                        
                        QDRLite leafQdr = new QDRLite(new QDR(null,leafKey.toString()));
                        if (leafQdr.isSubsetOf(qdr))
                        {
                            // Any measure name other than sales adds the leaf's costs.
                            value += "sales".equals(dataItem)
                                ? quarter.getSales()
                                : quarter.getCosts();
                        }
                    }
                }
            }
        }
        
        m_dataCache.put(qdr,value);
        
        return value;
    }

}
