package datacontrol.projectTasks;

/**
 * A link between two tasks, held by their ids. ProjectTasks adds the same instance to both the
 * source task and the target task, so each one finds it in its dependent list.
 */
public class DependentsRecord
{
  private String m_sourceId;
  private String m_targetId;
  private String m_relationship;

  /**
   * Creates a Dependent Records.
   */
  public DependentsRecord(String sourceId, String targetId, String relationship)
  {
    m_sourceId = sourceId;
    m_targetId = targetId;
    m_relationship = relationship;
  }

  /**
   * The id of the source task.
   * @return the id of the source task.
   */
  public String getSourceId()
  {
    return m_sourceId;
  }

  /**
   * The id of the target task
   * @return the id of the target task
   */
  public String getTargetId()
  {
    return m_targetId;
  }

  /**
   * The type of relationship between the two tasks
   * fs - finish to start
   */
  public String getRelationship()
  {
    return m_relationship;
  }
}
