/*
 * Holds the hours for one date (run, setup and available), set once in the constructor with no
 * setters.
 */
package datacontrol.resourceUtilizations;

import java.util.Date;

/**
 * Record for a single time bucket with run, setup and available hours.
 */
public class TimeBucketsRecord
{

	public TimeBucketsRecord(Date date, double run, double setup, double available)
	{
		m_date = date;
		m_runHours = run;
		m_setupHours = setup;
		m_availableHours = available;
	}

	public String[] getAllLabels()
	{
		// A new array is built on each call, in the same order as the three hour getters.
		return new String[]{"Run Hours", "Setup Hours", "Available Hours"};
	}

	public Date getDate()
	{
		return m_date;
	}

	public double getRunHours()
	{
		return m_runHours;
	}

	public double getSetupHours()
	{
		return m_setupHours;
	}

	public double getAvailableHours()
	{
		return m_availableHours;
	}

	private Date m_date;

	private double m_runHours;

	private double m_setupHours;

	private double m_availableHours;

}
