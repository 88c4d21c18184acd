// Stand-in for the framework's long-addressed data access. The stand-in's cubes fit int
// positions, so it adds nothing to DataAccess.
package oracle.dss.util.transform;

import oracle.dss.util.DataAccess;

public interface DataAccessLong extends DataAccess
{
}
