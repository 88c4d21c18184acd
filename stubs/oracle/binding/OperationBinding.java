// Stand-in for the framework's operation binding: an action that a data control may run; no
// check binds one.
package oracle.binding;

public interface OperationBinding
{
}
