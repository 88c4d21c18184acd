// Stand-in for the framework's QDR interface: a qualified data reference, one member per
// dimension.
package oracle.dss.util;

import java.util.Map;

public interface QDRInterface
{
  /**
   * The dimensions and their members, in the order given; a null member names no member.
   */
  Map<String, Object> getMembers();

  void addDimMemberPair(String dimension, String member);
}
