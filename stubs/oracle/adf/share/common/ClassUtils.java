// Stand-in for the framework's class utilities: the class loader that application resources come
// from.
package oracle.adf.share.common;

public class ClassUtils
{
  /**
   * The current thread's context class loader, else the loader of this class.
   */
  public static ClassLoader getClassLoader()
  {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    return (loader != null) ? loader : ClassUtils.class.getClassLoader();
  }
}
