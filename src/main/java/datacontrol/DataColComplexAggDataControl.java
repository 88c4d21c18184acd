/*
 * Exposes DataColComplexAgg records through one getter that builds a new generator on every call.
 */
package datacontrol;

import datacontrol.DataColComplexAgg.DataColComplexAgg;

import java.util.Collection;

public class DataColComplexAggDataControl 
{    
    public DataColComplexAggDataControl()
    {
    }
    
    public Collection getDataColComplexAgg()
    {        
        return new DataColComplexAgg().getRecords();        
    }     
}
