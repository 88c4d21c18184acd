package oracle.adfinternal.view.faces.dvt.model.binding.tests;

import java.io.PrintWriter;

import oracle.adf.view.faces.bi.model.DataModel;

//implement to do extra output after regular output is done
public interface OutputCallback
{
  /**
   * Receives the same model and writer used for the regular output.
   */
  void extraOutput(DataModel dm, PrintWriter pw) throws Exception;
}
