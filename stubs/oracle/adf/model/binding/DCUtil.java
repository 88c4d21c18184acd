// Stand-in for the framework's binding utilities: evaluates EL over a binding container with
// javax.el.
package oracle.adf.model.binding;

import javax.el.ExpressionFactory;
import javax.el.StandardELContext;

import oracle.adf.model.BindingContext;

public class DCUtil
{
  /**
   * Evaluates expr with "bindings" standing for the container.
   */
  public static Object elEvaluate(BindingContext ctx, Object bindings, String expr)
  {
    ExpressionFactory factory = ExpressionFactory.newInstance();
    StandardELContext elContext = new StandardELContext(factory);
    elContext.getVariableMapper().setVariable("bindings",
                                              factory.createValueExpression(bindings, Object.class));
    return factory.createValueExpression(elContext, expr, Object.class).getValue(elContext);
  }
}
