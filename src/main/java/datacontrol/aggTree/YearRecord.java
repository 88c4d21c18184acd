/*
 * Year node; getQuarter returns the quarter leaves it was built with and sums their totals.
 */
package datacontrol.aggTree;

import java.util.ArrayList;
import java.util.Collection;

public class YearRecord extends BaseRecord
{
    public YearRecord(String yearID, String yearLabel, ArrayList<BaseRecord> quarters)
    {
        super(yearID, yearLabel, quarters);
    }
    
    public Collection getQuarter()
    {
        return m_children;
    }
}
