// Stand-in for the framework's member interface: one member of a cube layer answering its
// metadata.
package oracle.dss.util.transform;

public interface MemberInterface
{
  Object getMetadata(String type) throws TransformException;
}
