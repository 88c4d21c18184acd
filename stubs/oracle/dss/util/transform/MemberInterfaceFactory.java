// Stand-in for the framework's member factory: lets a projection's owner create the members of
// the cube.
package oracle.dss.util.transform;

public interface MemberInterfaceFactory
{
  /**
   * The member value of layer, starting at slice row and spanning extent slices.
   */
  MemberInterface createMemberInterface(String value, long row, long extent, String label, String layer,
                                        boolean drillable);
}
