// Stand-in for the framework's gantt dependency: a link from one task to another.
package oracle.adf.view.faces.bi.model;

public interface Dependency
{
  String getFromId();

  String getToId();

  String getType();
}
