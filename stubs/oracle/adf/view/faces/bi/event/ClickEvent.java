// Stand-in for the framework's click event: a click on a graph component.
package oracle.adf.view.faces.bi.event;

public class ClickEvent
{
}
