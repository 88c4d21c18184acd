/*
 * Product type node; getYear returns the year records passed in, whose totals it sums at
 * construction.
 */
package datacontrol.aggTree;

import java.util.ArrayList;
import java.util.Collection;

public class ProductTypeRecord extends BaseRecord
{
    public ProductTypeRecord(String productID, String productLabel, ArrayList<BaseRecord> years)
    {
        super(productID, productLabel, years);
    }
    
    public Collection getYear()
    {
        return m_children;
    }
}
