// Stand-in for the framework's data control structure: the metadata of a data control usage,
// of which the stand-in keeps nothing.
package oracle.adf.model.adapter.generic;

public class DataControlStructure
{
  public DataControlStructure(String name)
  {
  }
}
