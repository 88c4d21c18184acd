// Stand-in for the framework's address to geocode: a map key given by address parts, not by
// latitude and longitude. Parts that the page definition does not map are null.
package oracle.adf.view.faces.bi.model;

public interface GeocodedObject extends GeoObject
{
  String getGeocodeType();

  String getIntersectingStreet();

  String getStreet();

  String getLastLine();

  String getCity();

  String getState();

  String getZipCode();

  String getSubArea();

  String getRegion();

  String getCountry();

  String getPostalCode();

  String getPostalAddOnCode();

  String getBuiltUpArea();

  String getOrder8Area();

  String getOrder2Area();

  String getUnformatLine();
}
