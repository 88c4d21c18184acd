package datacontrol.DataColComplexAgg;

/**
 * One cell of the flat data. The constructor fixes the dimension members and value, and there are
 * no setters.
 */
public class DataColComplexAggRecord
{
    protected String m_channel;
    protected String m_product;
    protected String m_year;
    protected String m_quarter;
    protected String m_time;
    protected String m_meas;
    protected Double m_dataval;

    /**
     * Arguments are stored as given, with no null checks, in the same order as the DATA columns.
     */
    public DataColComplexAggRecord(String channel,
                          String product,
                          String year,
                          String quarter, 
                          String time,
                          String meas,
                          Double dataval)
    {
        m_channel = channel;
        m_product = product;
        m_year    = year;
        m_quarter = quarter;
        m_time = time;
        m_meas  = meas;
        m_dataval = dataval;
    }
    
    /**
     * For records built from DATA this is the label text, such as "Direct", not a short code.
     */
    public String getChannel()
    {
        return m_channel;
    }

   /**
    * Returns the product for this record
    */
    public String getProduct()
    {
        return m_product;
    }

   /**
    * Returns the year for this record
    */
    public String getYear()
    {
        return m_year;
    }

   /**
    * Returns the quarter for this record
    */
    public String getQuarter()
    {
        return m_quarter;
    }

   /**
    * Returns the time for this record
    */
    public String getTime()
    {
        return m_time;
    }
    
   /**
    * Returns the measure name for this record
    */
    public String getMeasure()
    {
        return m_meas;
    }

   /**
    * Returns the data value for this record
    */
    public Double getValue()
    {
        // This can be null only if null was passed to the constructor.
        return m_dataval;
    }
}
