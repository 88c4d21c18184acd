// Stand-in for the framework's conjunction criterion: a list of criteria that all apply.
package oracle.adf.view.rich.model;

import java.util.List;

public class ConjunctionCriterion
{
  private List<Criterion> m_criteria;

  public ConjunctionCriterion(List<Criterion> criteria)
  {
    m_criteria = criteria;
  }

  public List<Criterion> getCriterionList()
  {
    return m_criteria;
  }
}
