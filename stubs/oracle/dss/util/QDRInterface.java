// Stand-in for the framework's QDR interface: a reference that names one member per dimension.
package oracle.dss.util;

public interface QDRInterface
{
  void addDimMemberPair(String dimension, String member);
}
