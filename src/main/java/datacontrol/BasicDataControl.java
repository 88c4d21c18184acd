/*
 * Gathers the sample data sets behind one bean. Every getter builds a new generator object on each
 * call and returns its data, so no generator is kept between calls. Most getters return
 * getRecords(), getQuery2 returns the tree from AggTree, and getEmp returns the Emp object itself.
 */
package datacontrol;

import datacontrol.aggTree.AggTree;
import datacontrol.complexAgg.ComplexAgg;
import datacontrol.departmentSalaryBonus.DepartmentSalaryBonus;
import datacontrol.emOneDateNNumeric.EMOneDateNNumeric;
import datacontrol.emOneKeyOneDateNNumeric.EMOneKeyOneDateNNumeric;
import datacontrol.emOneKeyOneDateOneNumeric.EMOneKeyOneDateOneNumeric;
import datacontrol.emp.Emp;
import datacontrol.geomapRedwood.GeoMapRedwood;
import datacontrol.projectTasks.ProjectTasks;
import datacontrol.resourceUtilizations.ResourceUtilizations;
import datacontrol.rowGauge.RowGauge;
import datacontrol.schedulingResources.SchedulingResources;
import datacontrol.yearDivisionSales.YearDivisionSales;
import datacontrol.yearDivisionSalesExpenses.YearDivisionSalesExpenses;
import datacontrol.yearSalesProfit.YearSalesProfit;
import datacontrol.yearStockHiLoClose.YearStockHiLoClose;
import datacontrol.yearStockValueTypeValue.YearStockValueTypeValue;

import java.util.Collection;

public class BasicDataControl 
{    
    /**
     * No-argument constructor; the class has no fields to set up.
     */
    public BasicDataControl()
    {
    }
    
    public Collection getDepartmentSalaryBonus()
    {        
        return new DepartmentSalaryBonus().getRecords();        
    }
 
    public Collection getYearDivisionSales()
    {        
        return new YearDivisionSales().getRecords();        
    } 
    
    public Collection getYearSalesProfit()
    {        
        return new YearSalesProfit().getRecords();        
    } 

    public Collection getYearDivisionSalesExpenses()
    {        
        return new YearDivisionSalesExpenses().getRecords();        
    }     

    public Collection getYearStockHiLoClose()
    {        
        return new YearStockHiLoClose().getRecords();        
    }     
    
    public Collection getYearStockValueTypeValue()
    {        
        return new YearStockValueTypeValue().getRecords();        
    }    
    
    public Collection getRowGauge()
    {        
        return new RowGauge().getRecords();        
    }   
    
    public Collection getEMOneKeyOneDateOneNumeric()
    {        
        return new EMOneKeyOneDateOneNumeric().getRecords();        
    }      
    
    public Collection getEMOneKeyOneDateNNumeric()
    {        
        return new EMOneKeyOneDateNNumeric().getRecords();        
    }         
    
    public Collection getEMOneDateNNumeric()
    {        
        return new EMOneDateNNumeric().getRecords();        
    }    

    /**
     * Returns AggTree's tree rather than a flat record list. The property name query2 matches the
     * iterator name that POJODataControl registers for datacontrol.aggTree.QueryRecord.
     */
    public Collection getQuery2()
    {        
        return new AggTree().getTree();        
    }  
    
    public Collection getGeoMapRedwood()
    {        
        return new GeoMapRedwood().getRecords();        
    }      
    
    public Collection getComplexAgg()
    {        
        return new ComplexAgg().getRecords();        
    }  
    
    public Collection getProjectTasks()
    {        
        return new ProjectTasks().getRecords();        
    }     
    
    public Collection getSchedulingResources()
    {        
        return new SchedulingResources().getRecords();        
    }         
    
    public Collection getResourceUtilizations()
    {        
        return new ResourceUtilizations().getRecords();        
    }            
    
    public Collection getEmp()
    {        
        // The Emp instance itself is returned as the collection, so Emp must implement Collection
        // for this to compile; no getRecords call is made.
        return new Emp();        
    }            
    
}
