// Stand-in for the framework's application parameters: the map handed to loadCpx.
package oracle.adf.model.servlet;

import java.util.HashMap;

public class ApplicationParameters extends HashMap<Object, Object>
{
}
