/*
 * Stores a sample time and two metrics exactly as passed and returns them unchanged.
 */
package datacontrol.emOneDateNNumeric;

import java.util.Date;

/**
 * This data object represents a sample time together with
 * two numeric metric values.
 */
public class EMOneDateNNumericRecord {
    protected Date m_sampleDateTime;
    protected Double m_metric1;
    protected Double m_metric2;
    
    public EMOneDateNNumericRecord(Date sampleDateTime, Double metric1,
                                             Double metric2) {
        // Keeps the caller's Date instance itself. Changing that Date afterwards, or the one
        // returned by getSampleDateTime, changes this record.
        m_sampleDateTime = sampleDateTime;
        m_metric1 = metric1;
        m_metric2 = metric2;
    }
    
    public Date getSampleDateTime() {
        return m_sampleDateTime;
    }
    
    public Double getMetric1() {
        return m_metric1;
    }
    
    public Double getMetric2() {
        return m_metric2;
    }
}
