// Stand-in for the framework's test tooling: marks a class as a member of the regression suite.
package oracle.javatools.test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SRG
{
}
