/*
 * Adds display strings on top of the base record by prefixing the stored year and time with a
 * label. All stored values come from the base record.
 */
package datacontrol.complexAgg;

public class ComplexAggRecordWithLabels extends ComplexAggRecord {


  public ComplexAggRecordWithLabels(String channel,
                                                                    String product,
                                                                    String year,
                                                                    String quarter,
                                                                    String time,
                                                                    Double sales,
                                                                    Double costs) {
    super(channel, product, year, quarter, time, sales, costs);
  }
  
  
  /**
   * @return the year prefixed with a display label
   */
  public String getDisplayYear() {
    // For "2006" this gives "Year 2006". A null year gives "Year null" instead of throwing.
    return "Year " + m_year;
  }
  
  /**
   * @return the quarter, whose values already carry the display label "Quarter"
   */
  public String getDisplayQuarter() {
    return m_quarter;
  }
  
  /**
   * For "AM" this gives "Time AM". As with the year, a null time gives "Time null".
   */
  public String getDisplayTime() {
    return "Time "+ m_time;
  }
  
}
