// Stand-in for the framework's gantt binding: a tree model over the records of its iterator, its
// children read by the attribute mapped to the sub-task or sub-resource role, each row's task or
// resource given by the page definition's role mapping (see RoleHandler).
package oracle.adfinternal.view.faces.dvt.model.binding.gantt;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.view.faces.bi.model.BaseResource;
import oracle.adf.view.faces.bi.model.ProjectTask;
import oracle.adf.view.faces.bi.model.Resource;
import oracle.adf.view.faces.bi.model.ResourceIndex;
import oracle.adf.view.faces.bi.model.Task;
import oracle.adf.view.faces.bi.model.TaskIndex;
import oracle.adf.view.faces.bi.model.UtilizationResource;
import oracle.adfinternal.view.faces.dvt.model.binding.common.RoleHandler;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

import org.w3c.dom.Element;

public class FacesGanttBinding
{
  private DCBindingContainer m_container;
  private Element m_element;

  public FacesGanttBinding(DCBindingContainer container, Element element)
  {
    m_container = container;
    m_element = element;
  }

  /**
   * Project tasks, with their sub-tasks as children.
   */
  public TreeModel getProjectGanttModel()
  {
    return new TaskModel(ProjectTask.class);
  }

  /**
   * Scheduling resources with their tasks, with their sub-resources as children.
   */
  public TreeModel getSchedulingGanttModel()
  {
    return new ResourceModel(Resource.class);
  }

  /**
   * Resources with their time buckets, with their sub-resources as children.
   */
  public TreeModel getResourceUtilizationGanttModel()
  {
    return new ResourceModel(UtilizationResource.class);
  }

  /**
   * Rows are node bindings over the records; type shows the current one.
   */
  private class GanttModel extends ChildPropertyTreeModel
  {
    private Class<?> m_type;

    GanttModel(Class<?> type, String childRole)
    {
      super(((JUIteratorBinding) m_container.get(m_element.getAttribute("IterBinding"))).getRows(),
            m_element.getAttribute(childRole));
      m_type = type;
    }

    public Object getRowData()
    {
      return new JUCtrlHierNodeBinding(super.getRowData());
    }

    protected Object getChildData(Object parent)
    {
      return ((JUCtrlHierNodeBinding) parent).getAttribute(getChildProperty());
    }

    protected Object current()
    {
      return RoleHandler.create(m_type, m_element, (JUCtrlHierNodeBinding) getRowData());
    }
  }

  private class TaskModel extends GanttModel implements TaskIndex
  {
    TaskModel(Class<?> type)
    {
      super(type, "subTasks");
    }

    public Task getTask()
    {
      return (Task) current();
    }
  }

  private class ResourceModel extends GanttModel implements ResourceIndex
  {
    ResourceModel(Class<?> type)
    {
      super(type, "subResources");
    }

    public BaseResource getResource()
    {
      return (BaseResource) current();
    }
  }
}
