// Stand-in for the framework's map location: the key of a map row, read role by role from a
// data control record (see RoleHandler).
package oracle.adf.view.faces.bi.model;

public interface GeoObject
{
  Double getLatitude();

  Double getLongitude();

  String getLocation();

  String getLocationLabel();
}
