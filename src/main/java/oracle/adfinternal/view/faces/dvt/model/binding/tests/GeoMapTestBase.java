/*
 * Checks a GeoMapDataModel produced by a binding against a stored text baseline. testCase
 * evaluates the binding's model and writes one block per wrapped row to a .output file next to the
 * .base resource. It then reads both files back and fails, printing both texts to stderr, when
 * they differ. dumpModel prints each row's location key, then the geocoding fields when the key is
 * a GeocodedObject, then one pair of lines per data item.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;

import oracle.adf.view.faces.bi.model.GeoMapDataModel;
import oracle.adf.view.faces.bi.model.GeoObject;
import oracle.adf.view.faces.bi.model.GeoRowObject;
import oracle.adf.view.faces.bi.model.GeocodedObject;

public abstract class GeoMapTestBase extends BindingsTestBase
{
  public GeoMapTestBase(String name)
  {
    super(name);
  }

  protected void testCase(String pageDef, String binding, String model) throws Exception
  {
    GeoMapDataModel dm = (GeoMapDataModel)evaluateBinding(pageDef, binding + '.' + model);
    // The .output path is the base resource's URL with .base replaced, so both files share a
    // directory, and a missing .base resource fails with a NullPointerException.
    String outputURL =
      this.getClass().getResource(binding + ".base").toString().
        replace(".base", ".output");
    PrintWriter pw =
      new PrintWriter(new File(new URL(outputURL).toURI()));
    try
    {
      dumpModel(dm, pw);
    }
    finally
    {
      // Closing before readBase flushes the dump, so the comparison reads the complete output.
      pw.close();
    }

    String base = readBase(binding + ".base");
    String output = readBase(binding + ".output");
    if (!base.equals(output))
    {
      System.err.println("Base");
      System.err.println("----");
      System.err.println(base);
      System.err.println("Output");
      System.err.println("------");
      System.err.println(output);
      fail(binding + ".output doesn't match " + binding + ".base");
    }
  }

  protected void dumpModel(GeoMapDataModel dm, PrintWriter pw)
  {
    // getWrappedData must return an ArrayList of GeoRowObject; any other list or element type
    // fails with ClassCastException.
    ArrayList rows = (ArrayList)dm.getWrappedData();
    for (int i = 0; i < rows.size(); i++)
    {
      GeoRowObject row = (GeoRowObject)rows.get(i);
      GeoObject key = row.getKey();
      pw.println("LAT:" + key.getLatitude() +
                 " LONG:" + key.getLongitude() +
                 " LOCATION:" + key.getLocation() +
                 " LABEL:" + key.getLocationLabel());

      // isAssignableFrom on the key's runtime class holds for GeocodedObject and its subclasses,
      // as instanceof would for a non-null key; a plain GeoObject gets only the first line.
      if (GeocodedObject.class.isAssignableFrom(key.getClass()))
      {
        GeocodedObject geoKey = (GeocodedObject)key;
        pw.println("TYPE:" + geoKey.getGeocodeType() +
                   " INTERSECTING STREET:" + geoKey.getIntersectingStreet() +
                   " STREET:" + geoKey.getStreet() +
                   " LAST LINE:" + geoKey.getLastLine() +
                   " CITY:" + geoKey.getCity() +
                   " STATE:" + geoKey.getState() +
                   " ZIPCODE:" + geoKey.getZipCode() +
                   " SUBAREA:" + geoKey.getSubArea() +
                   " REGION:" + geoKey.getRegion() +
                   " COUNTRY:" + geoKey.getCountry() +
                   " POSTAL CODE:" + geoKey.getPostalCode() +
                   " POSTAL ADDON CODE:" + geoKey.getPostalAddOnCode() +
                   " BUILT UP AREA:" + geoKey.getBuiltUpArea() +
                   " ORDER 8 AREA:" + geoKey.getOrder8Area() +
                   " ORDER 2 AREA:" + geoKey.getOrder2Area() +
                   " UNFORMAT LINE:" + geoKey.getUnformatLine());
      }

      // The label, value and formatted-value arrays are read at the same index as getDataItems, so
      // each must be at least as long or the row fails with ArrayIndexOutOfBoundsException; the
      // category line is repeated after each item.
      for (int j = 0; j < row.getDataItems().length; j++)
      {
        pw.println("  " + row.getDataItems()[j] + '(' + row.getDataLabels()[j] + "):" + row.getObjectValues()[j] + '(' + row.getFormattedValues()[j] +
                   ')');

        pw.println("  CATEGORY:" + row.getCategory());
      }
    }
  }
}
