/*
 * Tree node with an id, a label, optional children and sales and costs totals. A parent sums its
 * children's totals once, in the constructor, so the children must be fully built first; a leaf
 * takes its totals directly and has null children.
 */
package datacontrol.aggTree;

import java.util.ArrayList;

public class BaseRecord
{
    private String m_id;
    private String m_label;
    protected ArrayList<BaseRecord> m_children;
    private Integer m_sales;
    private Integer m_costs;

    public BaseRecord(String id, String label, ArrayList<BaseRecord> children)
    {
        m_id = id;
        m_label = label;
        m_children = children;
        m_sales = 0;
        m_costs = 0;
        // An empty child list leaves both totals at zero.
        for (BaseRecord record : children)
        {
            m_sales += record.getSales();
            m_costs += record.getCosts();
        }
    }
    
    public BaseRecord(String id, String label, Integer sales, Integer costs)
    {
        m_id = id;
        m_label = label;
        m_children = null;
        m_sales = sales;
        m_costs = costs;
    }

    public String getGroupID()
    {
        return m_id;
    }
    
    public String getGroupName()
    {
        return m_label;
    }


    public Integer getSales()
    {
        return m_sales;
    }
    
    public Integer getCosts()
    {
        return m_costs;
    }
    
}
