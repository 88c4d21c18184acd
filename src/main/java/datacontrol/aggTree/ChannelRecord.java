/*
 * Channel-level node whose children, returned by getProductType, are the product type records it
 * was built with; its totals are their sums.
 */
package datacontrol.aggTree;

import java.util.ArrayList;
import java.util.Collection;

public class ChannelRecord extends BaseRecord
{
    public ChannelRecord(String channelID, 
                            String channelLabel,
                            ArrayList<BaseRecord> productTypes)
    {
        super(channelID,
              channelLabel,
              productTypes);
    }
    
    public Collection getProductType()
    {
        return m_children;
    }

}
