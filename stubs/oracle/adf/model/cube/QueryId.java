// Stand-in for the framework's query id: names the query of a cubic data control in its calls;
// the control here serves one query and does not read it.
package oracle.adf.model.cube;

public class QueryId
{
}
