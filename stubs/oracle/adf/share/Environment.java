// Stand-in for the framework's Environment: the host environment of an ADFContext; the checks
// run with none.
package oracle.adf.share;

public abstract class Environment
{
}
