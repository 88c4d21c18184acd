// Stand-in for the framework's cubic structure generation: builds the structure definition of a
// cubic query from its layout and the metadata each layer supports.
package oracle.adf.model.cube;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.binding.meta.StructureDefinition;

@SuppressWarnings("unchecked")
public class CubicEdgeGenerationUtils
{
  /**
   * Per edge and layer the supported member metadata: value and label, and drillState except for
   * the layers of excludeHierDrillMetadata (the measure layers, which edgeAttrs[e] names as
   * "measureLayer"). Fills edgeAttrs and, with empty maps, supportedLayerMetadata.
   */
  public static Map<String, String>[][] getDefaultMetadata(String[][] layout, String[] excludeHierDrillMetadata,
                                                           Map<String, String>[] edgeAttrs,
                                                           Map<String, String>[][] supportedLayerMetadata)
  {
    List<String> excluded = Arrays.asList(excludeHierDrillMetadata);
    Map<String, String>[][] metadata = new Map[layout.length][];
    for (int e = 0; e < layout.length; e++)
    {
      edgeAttrs[e] = new LinkedHashMap<String, String>();
      metadata[e] = new Map[layout[e].length];
      supportedLayerMetadata[e] = new Map[layout[e].length];
      for (int l = 0; l < layout[e].length; l++)
      {
        metadata[e][l] = new LinkedHashMap<String, String>();
        metadata[e][l].put("value", null);
        metadata[e][l].put("label", null);
        if (excluded.contains(layout[e][l]))
        {
          edgeAttrs[e].put("measureLayer", layout[e][l]);
        }
        else
        {
          metadata[e][l].put("drillState", null);
        }
        supportedLayerMetadata[e][l] = new LinkedHashMap<String, String>();
      }
    }
    return metadata;
  }

  /**
   * The structure packageId.queryId of the cube with the given layout (none for a null layout),
   * and its layers' supported metadata.
   */
  public static StrDefAttrMap createStructureDefinition(String packageId, String queryId, String[][] layout,
                                                        Map<String, String>[][] supportedMetadata,
                                                        Map<String, String>[][] supportedLayerMetadata,
                                                        Map<String, String>[] edgeAttrs)
  {
    if (layout == null)
    {
      return new StrDefAttrMap(null, null, edgeAttrs, null);
    }
    Map<String, Map<String, String>> attributes = new LinkedHashMap<String, Map<String, String>>();
    for (int e = 0; e < layout.length; e++)
    {
      for (int l = 0; l < layout[e].length; l++)
      {
        Map<String, String> layer = new LinkedHashMap<String, String>(supportedMetadata[e][l]);
        layer.putAll(supportedLayerMetadata[e][l]);
        attributes.put(layout[e][l], layer);
      }
    }
    return new StrDefAttrMap(new StructureDef(packageId + "." + queryId), attributes, edgeAttrs,
                             new LinkedHashMap<String, StructureDef>());
  }

  /**
   * The structure of a data control (parent, else a new one named topNodeDefName) with the cube
   * of createStructureDefinition as its accessor queryId, marked isCDFQuery.
   */
  public static StrDefAttrMap createDTStructureDefinition(StructureDefinition parent, String topNodeDefName,
                                                          String packageId, String queryId, String[][] layout,
                                                          Map<String, String>[][] supportedMetadata,
                                                          Map<String, String>[][] supportedLayerMetadata,
                                                          Map<String, String>[] edgeAttrs)
  {
    StructureDef sd = (parent != null) ? (StructureDef) parent : new StructureDef(topNodeDefName);
    StrDefAttrMap cube = createStructureDefinition(packageId, queryId, layout, supportedMetadata,
                                                   supportedLayerMetadata, edgeAttrs);
    if (cube.getStructureDefinition() != null)
    {
      AccessorDef accessor = new AccessorDef(queryId, sd, cube.getStructureDefinition(), false);
      accessor.addProperty("isCDFQuery", true);
      sd.addAccessor(accessor);
    }
    return new StrDefAttrMap(sd, cube.getAttributeMap(), cube.getEdgeAttrMap(), cube.getOutputStructureDefMap());
  }

  /**
   * As the long form, with the default metadata (getDefaultMetadata) of the layout.
   */
  public static StrDefAttrMap createDTStructureDefinition(StructureDefinition parent, String topNodeDefName,
                                                          String packageId, String queryId, String[][] layout,
                                                          String[] excludeHierDrillMetadata)
  {
    int edges = (layout == null) ? 0 : layout.length;
    Map<String, String>[] edgeAttrs = new Map[edges];
    Map<String, String>[][] layerMetadata = new Map[edges][];
    Map<String, String>[][] metadata = (layout == null) ? null :
      getDefaultMetadata(layout, excludeHierDrillMetadata, edgeAttrs, layerMetadata);
    return createDTStructureDefinition(parent, topNodeDefName, packageId, queryId, layout, metadata,
                                       layerMetadata, edgeAttrs);
  }
}
