/*
 * Holds one row of channel, product, year, quarter and time labels with sales and costs figures,
 * and stores each constructor argument unchanged for its getter to return.
 */
package datacontrol.complexAgg;

public class ComplexAggRecord {
  protected String m_channel;
  protected String m_product;
  protected String m_year;
  protected String m_quarter;
  protected String m_time;
  protected Double m_sales;
  protected Double m_costs;

  public ComplexAggRecord(String channel, String product,
              String year, String quarter, String time,
              Double sales, Double costs) 
  {
      m_channel = channel;
      m_product = product;
      m_year = year;
      m_quarter = quarter;
      m_time = time;
      m_sales = sales;
      m_costs = costs;
  }

  public String getChannel() {
      return m_channel;
  }

  public String getProduct() {
      return m_product;
  }


  public String getYear() {
      return m_year;
  }

  public String getQuarter() {
      return m_quarter;
  }

  public String getTime(){
      return m_time;
  }

  public Double getSales() {
      return m_sales;
  }

  public Double getCosts() {
      return m_costs;
  }

  /**
   * Unboxes both Doubles, so a null sales or costs value throws NullPointerException. For the
   * first data row, 1.0 - 2.0 gives -1.0.
   */
  public Double getProfit() {
      return m_sales - m_costs;
  }
  
}
