// Stand-in for the framework's test tooling: the months that an Exempt date names.
package oracle.javatools.test;

public enum Month
{
  JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
