/*
 * Holds a target key, a sample time and two Double values, and also offers labelled string forms
 * of the two values.
 */
package datacontrol.emOneKeyOneDateNNumeric;

import java.util.Date;

/**
 * This data object represents a target key with a sample
 * time and two numeric data values.
 */
public class EMOneKeyOneDateNNumericRecord {
    protected String m_strTarget;
    protected Date m_sampleDateTime;
    protected Double m_data1;
    protected Double m_data2;
    
    /**
     * Package-private, so only classes in this package can create records.
     */
    EMOneKeyOneDateNNumericRecord(String strTarget, Date sampleDateTime, Double data1,
                                             Double data2) {
        m_strTarget = strTarget;
        m_sampleDateTime = sampleDateTime;
        m_data1 = data1;
        m_data2 = data2;
    }
    public String getTarget() {
        return m_strTarget;
    }
    
    public Date getSampleDateTime() {
        return m_sampleDateTime;
    }
    
    public Double getData1() {
        return m_data1;
    }
    
    public Double getData2() {
        return m_data2;
    }
    
    /**
     * String concatenation uses the Double's string form, so 1.0 yields "Data1:1.0" and a null
     * value yields "Data1:null".
     */
    public String getData1String() {
        return ("Data1:"+m_data1);
    }

    /**
     * Same as for data1, so 7.10 yields "Data2:7.1".
     */
    public String getData2String() {
        return ("Data2:"+m_data2);
    }
}
