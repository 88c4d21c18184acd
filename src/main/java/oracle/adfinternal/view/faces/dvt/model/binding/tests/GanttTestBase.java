/*
 * Checks a Gantt tree model produced by a page-definition binding against a stored text baseline.
 * testCase fixes the default time zone, evaluates the binding and writes an indented text dump of
 * the model to a .output file next to the .base resource. It then reads both files back and fails,
 * printing both texts to stderr, when they differ. dumpModel walks the tree depth-first through
 * the model's own cursor and passes each row to dumpTask or dumpResource, depending on whether the
 * model is a TaskIndex or a ResourceIndex. Those printers write fixed labelled lines and skip
 * optional fields and empty lists, so the exact line layout is what each baseline must match.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.adf.view.faces.bi.model.BaseResource;
import oracle.adf.view.faces.bi.model.Dependency;
import oracle.adf.view.faces.bi.model.ProjectTask;
import oracle.adf.view.faces.bi.model.RecurringTask;
import oracle.adf.view.faces.bi.model.Resource;
import oracle.adf.view.faces.bi.model.ResourceIndex;
import oracle.adf.view.faces.bi.model.ScheduleTask;
import oracle.adf.view.faces.bi.model.SplitTask;
import oracle.adf.view.faces.bi.model.Task;
import oracle.adf.view.faces.bi.model.TaskIndex;
import oracle.adf.view.faces.bi.model.TimeBucket;
import oracle.adf.view.faces.bi.model.UtilizationResource;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Subclasses supply only the three names; the time-zone setup, dump format and comparison live
 * here, so a format change here changes the expected output of each subclass's baseline.
 */
public abstract class GanttTestBase extends BindingsTestBase
{
  public GanttTestBase(String name)
  {
    super(name);
  }

  /**
   * binding is both the first part of the evaluated expression and the stem of the resource names,
   * e.g. ("ProjectTasks", "projectTasks", "projectGanttModel") evaluates
   * projectTasks.projectGanttModel and compares projectTasks.output with projectTasks.base.
   */
  protected void testCase(String pageDef, String binding, String model) throws Exception
  {
    // The caller's default zone is saved so the finally block can restore it; the default is
    // JVM-wide, so leaving the change in place would carry over into later tests in the same JVM.
    TimeZone tz = TimeZone.getDefault();
    // five hours (in milliseconds)
    TimeZone.setDefault(new SimpleTimeZone(18000000, "EST"));
    try
    {
      // The result is cast to TreeModel, so a binding that yields anything else fails here with a
      // ClassCastException.
      TreeModel _model = (TreeModel)evaluateBinding(pageDef, binding + '.' + model);
      // The output location comes from the .base resource's URL: .../projectTasks.base becomes
      // .../projectTasks.output in the same directory. If no .base resource exists, getResource
      // returns null and toString throws a NullPointerException before anything is written.
      String _outputURL =
        this.getClass().getResource(binding + ".base").toString().
          replace(".base", ".output");
      // File(URI) accepts only file: URIs, so this works only when the resources sit in a
      // directory rather than inside a jar; PrintWriter creates or truncates the file.
      PrintWriter _pw =
        new PrintWriter(new File(new URL(_outputURL).toURI()));
      try
      {
        dumpModel(_model, _pw, "");
      }
      finally
      {
        // Closing flushes the dump to disk before readBase reads the .output resource back, and
        // the finally releases the file even if dumpModel throws.
        _pw.close();
      }

      // Both texts go through the same readBase call, so they are read in the same way before the
      // string comparison.
      String _base = readBase(binding + ".base");
      String _output = readBase(binding + ".output");
      // On a mismatch both texts are echoed to stderr so the difference shows in the test log,
      // then fail raises the assertion naming both files.
      if (!_base.equals(_output))
      {
        System.err.println("Base");
        System.err.println("----");
        System.err.println(_base);
        System.err.println("Output");
        System.err.println("------");
        System.err.println(_output);
        fail(binding + ".output doesn't match " + binding + ".base");
      }
    }
    finally
    {
      // Restored in the outer finally so the default zone is reset even when the binding, the dump
      // or the comparison throws.
      TimeZone.setDefault(tz);
    }
  }

  /**
   * Prints every row at the model's current level: each row is selected with setRowIndex before
   * its data, task or resource is read, and a non-empty container row is entered and printed one
   * indent step deeper before the next sibling is selected.
   */
  protected void dumpModel(TreeModel model, PrintWriter pw, String indent)
  {
    // The count is taken once for this level; the recursive call moves the cursor into a child
    // level and back, and the loop reselects the next row with setRowIndex instead of relying on
    // where the cursor was left.
    int _count = model.getRowCount();
    for (int i = 0; i < _count; i++)
    {
      model.setRowIndex(i);
      // The row is cast to JUCtrlHierNodeBinding so the printers can read its name attribute.
      JUCtrlHierNodeBinding _node = (JUCtrlHierNodeBinding)model.getRowData();

      // A model that is neither a TaskIndex nor a ResourceIndex prints nothing for the row, but
      // the row's children are still visited.
      if (model instanceof TaskIndex)
      {
        Task _task = ((TaskIndex)model).getTask();
        dumpTask(_node, _task, pw, indent);
      }
      else if (model instanceof ResourceIndex)
      {
        BaseResource _resource = ((ResourceIndex)model).getResource();
        dumpResource(_node, _resource, pw, indent);
      }

      // Children get four more spaces of indent, so depth 0 prints at column 0, depth 1 at column
      // 4 and depth 2 at column 8.
      if (model.isContainer() && !model.isContainerEmpty())
      {
        // This call has no matching exitContainer; the recursive call performs it after its own
        // loop, which returns the cursor to this level before the next iteration.
        model.enterContainer();
        dumpModel(model, pw, indent + "    ");
      }
    }

    // At depth 0 there is no parent to return to, so the top-level call leaves the cursor at the
    // root; each deeper call undoes the enterContainer its caller did.
    if (model.getDepth() > 0)
    {
      model.exitContainer();
    }
  }

  /**
   * Writes one task as labelled lines at the given indent, followed by a blank line, then adds
   * split, dependency and recurring blocks only for lists that are non-null and non-empty. The
   * Name line comes from the node's name attribute, not from the task.
   */
  private void dumpTask(JUCtrlHierNodeBinding node, Task task, PrintWriter pw, String indent)
  {
    pw.println(indent + "ID: " + task.getTaskId());
    pw.println(indent + "Name: " + node.getAttribute("name"));
    pw.println(indent + "Type: " + task.getTaskType());
    pw.println(indent + "Start Time: " + task.getStartTime());
    pw.println(indent + "End Time: " + task.getEndTime());

    // The label and the three icons are printed only when non-null, so an absent value leaves no
    // line at all rather than a line reading null.
    if (task.getLabel() != null)
      pw.println(indent + "Label: " + task.getLabel());
    if (task.getIcon1() != null)
      pw.println(indent + "Icon 1: " + task.getIcon1());
    if (task.getIcon2() != null)
      pw.println(indent + "Icon 2: " + task.getIcon2());
    if (task.getIcon3() != null)
      pw.println(indent + "Icon 3: " + task.getIcon3());

    // -1 means unset for both alignments; any other value, including 0, is printed.
    if (task.getLabelAlign() != -1)
      pw.println(indent + "Label Align: " + task.getLabelAlign());
    if (task.getIconAlign() != -1)
      pw.println(indent + "Icon Align: " + task.getIconAlign());

    if (task instanceof ProjectTask)
    {
      ProjectTask _task = (ProjectTask)task;

      // Actual times appear only as a pair: if either one is null, neither line is written.
      if ((_task.getActualStartTime() != null) &&
          (_task.getActualEndTime() != null))
      {
        pw.println(indent + "Actual Start Time: " + _task.getActualStartTime());
        pw.println(indent + "Actual End Time: " + _task.getActualEndTime());
      }

      pw.println(indent + "Is Critical: " + _task.isCritical());
      if (_task.getCompletedThrough() != null)
        pw.println(indent + "Completed Through: " + _task.getCompletedThrough());

      // Zero and negative percentages are skipped, so a task at 0% has no % Complete line.
      if (_task.getPercentComplete() > 0)
      {
        pw.println(indent + "% Complete: " + _task.getPercentComplete());
      }

      List _subTasks = _task.getSubTasks();
      if (_subTasks != null && _subTasks.size() > 0)
      {
        // The subtask count is written at column zero, without the indent, and only the count is
        // printed, not the subtasks.
        pw.println("# of subtasks: " + _subTasks.size());
      }
    }

    if (task instanceof ScheduleTask)
    {
      pw.println(indent + "Startup Time: " + ((ScheduleTask)task).getStartupTime());
    }

    // This blank line separates the task's own fields from the list blocks below, or from the next
    // task when there are no list blocks.
    pw.println();

    List _splitTasks = task.getSplitTasks();
    if (_splitTasks != null && _splitTasks.size() > 0)
    {
      pw.println(indent + "---- Split Tasks ----");
      for (int j = 0; j < _splitTasks.size(); j++)
      {
        // Each element must be a SplitTask or the cast throws ClassCastException; the same holds
        // for Dependency and RecurringTask in the loops below.
        SplitTask _split = (SplitTask)_splitTasks.get(j);
        pw.println(indent + "Split ID: " + _split.getSplitId());
        pw.println(indent + "Start Time: " + _split.getStartTime());
        pw.println(indent + "End Time: " + _split.getEndTime());
        pw.println();
      }
      pw.println(indent + "--- End Split Tasks ---");
      pw.println();
    }

    List _dependents = task.getDependencies();
    if (_dependents != null && _dependents.size() > 0)
    {
      pw.println(indent + "---- Dependents ----");
      for (int j = 0; j < _dependents.size(); j++)
      {
        Dependency _dependent = (Dependency)_dependents.get(j);
        pw.println(indent + "From Task ID: " + _dependent.getFromId());
        pw.println(indent + "To Task ID: " + _dependent.getToId());
        pw.println(indent + "Type: " + _dependent.getType());
        pw.println();
      }
      pw.println(indent + "--- End Dependents ---");
      pw.println();
    }

    // Unlike the split and dependency blocks, this block ends at its end marker with no trailing
    // blank line.
    List _recurringTasks = task.getRecurringTasks();
    if (_recurringTasks != null && _recurringTasks.size() > 0)
    {
      pw.println(indent + "---- Recurring Tasks ----");
      for (int j = 0; j < _recurringTasks.size(); j++)
      {
        RecurringTask _recur = (RecurringTask)_recurringTasks.get(j);
        pw.println(indent + "Recurring Task ID: " + _recur.getRecurringTaskId());
        pw.println(indent + "Subtype: " + _recur.getSubType());
        pw.println(indent + "Start Time: " + _recur.getStartTime());
        pw.println(indent + "End Time: " + _recur.getEndTime());
        pw.println();
      }
      pw.println(indent + "-- End Recurring Tasks --");
    }
  }

  /**
   * Prints the time, then the labels as Label i and the values as Value i, counting from 0. The
   * two arrays are walked separately, so arrays of different lengths each print in full and a null
   * array prints nothing; labels {"a","b"} and values {1.0} give Label 0: a, Label 1: b, Value 0:
   * 1.0.
   */
  private void dumpTimeBucket(JUCtrlHierNodeBinding node, TimeBucket bucket, PrintWriter pw, String indent)
  {
    pw.println(indent + "Time: " + bucket.getTime());

    double[] _values = bucket.getValues();
    String[] _labels = bucket.getLabels();

    if (_labels != null)
    {
      for (int i = 0; i < _labels.length; i++)
      {
        pw.println(indent + "Label " + i + ": " + _labels[i]);
      }
    }

    if (_values != null)
    {
      for (int i = 0; i < _values.length; i++)
      {
        pw.println(indent + "Value " + i + ": " + _values[i]);
      }
    }
  }

  /**
   * Writes the ID, the node's name attribute, the working-time fields for a Resource and the
   * subresource count, then a blank line. After that it prints the tasks of a Resource or the time
   * buckets of a UtilizationResource; any other BaseResource stops after the blank line.
   */
  private void dumpResource(JUCtrlHierNodeBinding node, BaseResource resource, PrintWriter pw, String indent)
  {
    pw.println(indent + "ID: " + resource.getResourceId());
    pw.println(indent + "Name: " + node.getAttribute("name"));

    if (resource instanceof Resource)
    {
      Resource _res = (Resource)resource;

      pw.println(indent + "Working Start Time: " + _res.getWorkingStartTime());
      pw.println(indent + "Working End Time: " + _res.getWorkingEndTime());

      // Days are written as short names through convertDaysOfWeek, and a null array leaves the
      // value after the label empty.
      pw.println(indent + "Working Days Of The Week: " + convertDaysOfWeek(_res.getWorkingDaysOfTheWeek()));
    }

    List _subResources = resource.getSubResources();
    if (_subResources != null && _subResources.size() > 0)
    {
      // Like the subtask count, this line has no indent.
      pw.println("# of subresources: " + _subResources.size());
    }

    pw.println();

    if (resource instanceof Resource)
    {
      List _tasks = ((Resource)resource).getTasks();
      if (_tasks != null && _tasks.size() > 0)
      {
        pw.println(indent + "---- Tasks ----");
        for (int i = 0; i < _tasks.size(); i++)
        {
          Task _task = (Task)_tasks.get(i);
          // Each task is printed with the resource's own node and indent, so each task's Name line
          // shows the resource's name attribute and lines up with the resource's fields rather
          // than one level deeper.
          dumpTask(node, _task, pw, indent);
        }

        pw.println(indent + "--- End Tasks ---");
        pw.println();
      }
    }
    else if (resource instanceof UtilizationResource)
    {
      List _buckets = ((UtilizationResource)resource).getTimeBuckets();
      if (_buckets != null && _buckets.size() > 0)
      {
        pw.println(indent + "---- Time Buckets ----");
        for (int i = 0; i < _buckets.size(); i++)
        {
          TimeBucket _bucket = (TimeBucket)_buckets.get(i);
          // Buckets share the resource's indent, and dumpTimeBucket writes no blank line, so
          // consecutive buckets run together until the end marker.
          dumpTimeBucket(node, _bucket, pw, indent);
        }

        pw.println(indent + "--- End Time Buckets ---");
        pw.println();
      }
    }
  }

  /**
   * Maps each java.util.Calendar day constant to a three-letter name and joins them with ", " in
   * array order: {Calendar.MONDAY, Calendar.FRIDAY} gives "mon, fri". A value matching no day adds
   * no name but still gets its separator, so {Calendar.MONDAY, 0} gives "mon, ". Null and empty
   * arrays both give the empty string.
   */
  private String convertDaysOfWeek(int[] dow)
  {
    if (dow == null)
      return "";

    StringBuffer _buf = new StringBuffer();
    for (int i = 0; i < dow.length; i++)
    {
      if (dow[i] == Calendar.MONDAY)
        _buf.append("mon");
      else if (dow[i] == Calendar.TUESDAY)
        _buf.append("tue");
      else if (dow[i] == Calendar.WEDNESDAY)
        _buf.append("wed");
      else if (dow[i] == Calendar.THURSDAY)
        _buf.append("thu");
      else if (dow[i] == Calendar.FRIDAY)
        _buf.append("fri");
      else if (dow[i] == Calendar.SATURDAY)
        _buf.append("sat");
      else if (dow[i] == Calendar.SUNDAY)
        _buf.append("sun");

      // The separator is left out only after the last element, so a one-element array has no
      // trailing comma.
      if (i < dow.length - 1)
        _buf.append(", ");
    }

    return _buf.toString();
  }
}
