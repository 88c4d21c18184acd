/*
 * Turns a static table of fifteen property rows into GeoMapRedwoodRecord objects and returns them
 * as a collection. The constructor runs init, which walks DATA in table order, casts the seven
 * columns of each row to their types and appends one record per row. DATA is shared by every
 * instance, while each instance builds its own list.
 */
package datacontrol.geomapRedwood;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings ( { "unchecked" } )
public class GeoMapRedwood
{
	protected ArrayList<GeoMapRedwoodRecord> m_records;

	// Columns are read by position in init: address, city, state, zip code, latitude, longitude,
	// price. The decimal literals box to Double, so the casts succeed; a whole-number literal such
	// as 823500 would box to Integer and throw ClassCastException during construction.
	protected static final Object[][] DATA = new Object[][]
			{
					{"7 Admiralty Place",     "Redwood City", "CA", "94065", 37.53333,      -122.248, 823500.0},
					{"1587 Cordileras Road",  "Redwood City", "CA", "94062", 37.4979,       -122.22543, 1375000.0},
					{"242 Harrison Road",     "Redwood City", "CA", "94062", 37.4821864,    -122.2327016, 760000.0},
					{"1910 James Avenue",     "Redwood City", "CA", "94062", 37.4724951,    -122.2464736, 711000.0},
					{"60 Pelican Lane",       "Redwood City", "CA", "94065", 37.53056941,   -122.2560751, 550000.0},
					{"1184 Valota Road",      "Redwood City", "CA", "94061", 37.4676855,    -122.236597, 626500.0},
					{"702 Warren Street",     "Redwood City", "CA", "94063", 37.4889071,    -122.2337192, 597000.0},
					{"5 Barcelona Circle",    "Redwood City", "CA", "94065", 37.53227563,   -122.2426656, 860000.0},
					{"1355 Gordon Street",    "Redwood City", "CA", "94061", 37.46894178,   -122.2304999, 740000.0},
					{"3101 Hoover Street",    "Redwood City", "CA", "94063", 37.485488,     -122.1980788, 810000.0},
					{"1031 King Street",      "Redwood City", "CA", "94061", 37.47277025,   -122.2347845, 800000.0},
					{"312 Mindanao Drive",    "Redwood City", "CA", "94065", 37.54263273,   -122.2418468, 1122000.0},
					{"26 Pelican Lane",       "Redwood City", "CA", "94065", 37.5311754,    -122.2570419, 535000.0},
					{"246 Santa Clara Avenue","Redwood City", "CA", "94061", 37.49759,      -122.22543, 1125000.0},
					{"1470 Virginia Avenue",  "Redwood City", "CA", "94061", 37.46260453,   -122.2346333, 692500.0},
			};

	public GeoMapRedwood()
	{
		init();
	}

	protected void init()
	{
		m_records = new ArrayList<GeoMapRedwoodRecord>();
		for (Object[] data : DATA)
		{
			final String address = (String) data[0];
			final String city = (String) data[1];
			final String state = (String) data[2];
			final String zipCode = (String) data[3];
			final Double latitude = (Double) data[4];
			final Double longitude = (Double) data[5];
			final Double price = (Double) data[6];
			m_records.add(new GeoMapRedwoodRecord(address, city, state, zipCode, latitude, longitude, price));
		}
	}

	/**
	 * Returns a collection of GeoMapRedwood records.
	 * @return a collection of GeoMapRedwood records
	 */
	public Collection getRecords()
	{
		// Returns the list itself, not a copy, so changes a caller makes persist in this object
		// and show in later calls.
		return m_records;
	}
}
