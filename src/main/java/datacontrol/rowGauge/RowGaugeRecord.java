/*
 * Carries the values for one gauge row: a metric, a top and bottom label, a minimum and maximum,
 * and three thresholds, all set in the constructor and read through getters.
 */
package datacontrol.rowGauge;

/**
 * Record for RowGauge.
 */
public class RowGaugeRecord
{
    /**
     * Arguments are stored as given, with no check that the thresholds lie between minimum and
     * maximum or are in order; RowGauge passes 1, 100 and 25, 50, 75.
     */
    public RowGaugeRecord(Integer metric, String topLabel, String bottomLabel, Integer minimum, Integer maximum,Integer threshold1, Integer threshold2, Integer threshold3)
    {
        m_metric = metric;
        m_topLabel = topLabel;
        m_bottomLabel = bottomLabel;
        m_minimum = minimum;
        m_maximum = maximum;
        m_threshold1 = threshold1;
        m_threshold2 = threshold2;
        m_threshold3 = threshold3;
    }

    public Integer getMetric()
    {
        return m_metric;
    }

    public String getTopLabel()
    {
        return m_topLabel;
    }
    
    public String getBottomLabel()
    {
        return m_bottomLabel;
    }

    public Integer getMinimum()
    {
        return m_minimum;
    }

    public Integer getMaximum()
    {
        return m_maximum;
    }
    
     public Integer getThreshold1()
    {
        return m_threshold1;
    }
    
     public Integer getThreshold2()
    {
        return m_threshold2;
    }
    
     public Integer getThreshold3()
    {
        return m_threshold3;
    }
    
    /**
     * Protected fields let subclasses and classes in this package read or change them directly,
     * bypassing the getters.
     */
    protected Integer   m_metric;
    protected String    m_topLabel;
    protected String    m_bottomLabel;
    protected Integer   m_minimum;
    protected Integer	m_maximum;
    protected Integer   m_threshold1;
    protected Integer   m_threshold2;
    protected Integer   m_threshold3;
}
