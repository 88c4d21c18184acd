/*
 * Leaf node of the tree, holding given sales and costs directly and having no children.
 */
package datacontrol.aggTree;

public class QuarterRecord extends BaseRecord
{
    public QuarterRecord(String quarterID, 
                              String quarterLabel, 
                              Integer sales, 
                              Integer costs)
    {
        super(quarterID,
              quarterLabel,
              sales, 
              costs);
    }
}
