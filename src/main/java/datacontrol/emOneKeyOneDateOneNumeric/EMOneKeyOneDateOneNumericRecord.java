package datacontrol.emOneKeyOneDateOneNumeric;

import java.util.Date;

/**
 * One sample: a CPU parameter key, its timestamp and its value. The value may be null, as one
 * sample in EMOneKeyOneDateOneNumeric shows.
 */
public class EMOneKeyOneDateOneNumericRecord {
    protected String m_strCpuParam;
    protected Date m_sampleDateTime;
    protected Double m_data;

    /**
     * Stores the arguments as given and checks none of them for null.
     */
    public EMOneKeyOneDateOneNumericRecord(String strCpuParam, Date sampleDateTime, Double data)
    {
        m_strCpuParam = strCpuParam;
        m_sampleDateTime = sampleDateTime;
        m_data = data;
    }

	/**
	 * Returns the cpu parameter.
	 * @return the cpu parameter.
	 */
	public String getCpuParam() {
		return m_strCpuParam;
	}

	/**
	 * Returns the sample date time.
	 * @return the sample date time.
	 */
	public Date getSampleDateTime() {
		return m_sampleDateTime;
	}

	/**
	 * Returns the data.
	 * @return the data.
	 */
	public Double getData() {
		return m_data;
	}    
}
