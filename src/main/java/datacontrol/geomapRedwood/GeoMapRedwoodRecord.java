/*
 * Holds one property's address parts, coordinates and price, each set once in the constructor with
 * no setters, and derives a two-level category from the price.
 */
package datacontrol.geomapRedwood;

public class GeoMapRedwoodRecord
{
	protected String m_address;
	protected String m_city;
	protected String m_state;
	protected String m_zipCode;
	protected Double m_latitude;
	protected Double m_longitude;
	protected Double m_price;

	public GeoMapRedwoodRecord(String address, String city, String state, String zipCode, Double latitude, Double longitude, Double price)
	{
		m_address   = address;
		m_city      = city;
		m_state     = state;
		m_zipCode   = zipCode;
		m_latitude  = latitude;
		m_longitude = longitude;
		m_price     = price;
	}

	public String getAddress()
	{
		return m_address;
	}

	public String getCity()
	{
		return m_city;
	}

	public String getState()
	{
		return m_state;
	}

	public String getZipCode()
	{
		return m_zipCode;
	}

	public Double getLatitude()
	{
		return m_latitude;
	}

	public Double getLongitude()
	{
		return m_longitude;
	}

	public Double getPrice()
	{
		return m_price;
	}

	public String getCategory()
	{
		// The strict comparison puts exactly 1,000,000 in LOW, while 1,375,000.0 gives HIGH and
		// 823,500.0 gives LOW. Unboxing m_price throws NullPointerException when it is null.
		return m_price > 1000000 ? "HIGH" : "LOW";
	}
}
