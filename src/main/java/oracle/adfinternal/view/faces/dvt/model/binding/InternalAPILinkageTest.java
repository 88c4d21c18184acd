/*
 * Declares locals of ActiveGraphDataModel, FacesGraphBinding and FacesBindingFactory and calls
 * processClick and getDataModel on them, so the class compiles only while those types and members
 * stay visible from this package.
 */
package oracle.adfinternal.view.faces.dvt.model.binding;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.adfinternal.view.faces.dvt.model.binding.graph.ActiveGraphDataModel;
import oracle.adfinternal.view.faces.dvt.model.binding.graph.FacesGraphBinding;

public class InternalAPILinkageTest {
  public InternalAPILinkageTest() {
    // Check API accessibility:
    ActiveGraphDataModel agdm = null;
    agdm.processClick((ClickEvent) null);

    FacesGraphBinding fgb = null;
    fgb.getDataModel();
    
    FacesBindingFactory fbf = null;
  }
}
