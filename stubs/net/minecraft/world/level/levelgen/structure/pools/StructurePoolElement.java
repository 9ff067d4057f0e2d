// Stand-in for Minecraft's StructurePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

public interface StructurePoolElement {
}
