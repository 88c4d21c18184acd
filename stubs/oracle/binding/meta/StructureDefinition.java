// Stand-in for the framework's structure definition: a definition that holds accessors; the
// stand-in's one kind is StructureDef.
package oracle.binding.meta;

public interface StructureDefinition extends Definition
{
}
