/*
 * Exposes the ComplexAgg sample data twice, plain and with labels; each getter builds a new
 * ComplexAgg, so none is kept between calls.
 */
package datacontrol;

import datacontrol.complexAgg.ComplexAgg;

import java.util.Collection;

public class ComplexAggDataControl 
{    
    public ComplexAggDataControl()
    {
    }
    
    public Collection getComplexAgg()
    {        
        return new ComplexAgg().getRecords();        
    } 
    
    public Collection getComplexAggWithLabels()
    {        
        return new ComplexAgg().getRecordsWithLabels();        
    }     
}
