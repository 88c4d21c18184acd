// Stand-in for the framework's data control structure: the metadata of a data control usage,
// here its name.
package oracle.adf.model.adapter.generic;

public class DataControlStructure
{
  private String m_name;

  public DataControlStructure(String name)
  {
    m_name = name;
  }
}
