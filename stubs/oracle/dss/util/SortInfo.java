// Stand-in for the framework's sort information: one sort that a data director applies.
package oracle.dss.util;

import java.io.Serializable;

public abstract class SortInfo implements Serializable
{
}
