// Stand-in for Minecraft's StructureProcessorList.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureProcessorList {
}
