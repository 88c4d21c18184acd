// Stand-in for the framework's query descriptor: the criteria of a filter bar, joined by one
// conjunction.
package oracle.adf.view.rich.model;

public class QueryDescriptor
{
  private ConjunctionCriterion m_conjunction;

  public QueryDescriptor(ConjunctionCriterion conjunction)
  {
    m_conjunction = conjunction;
  }

  public ConjunctionCriterion getConjunctionCriterion()
  {
    return m_conjunction;
  }
}
