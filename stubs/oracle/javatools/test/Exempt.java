// Stand-in for the framework's test tooling: records the date from which a check was exempted.
package oracle.javatools.test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Exempt
{
  int day();

  Month month();

  int year();
}
