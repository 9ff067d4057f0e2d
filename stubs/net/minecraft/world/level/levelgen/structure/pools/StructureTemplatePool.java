// Stand-in for Minecraft's StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

public class StructureTemplatePool {
    private List<Pair<StructurePoolElement, Integer>> rawTemplates = List.of();
    private ObjectArrayList<StructurePoolElement> templates = new ObjectArrayList<>();

    public List<Pair<StructurePoolElement, Integer>> rawTemplates() {
        return rawTemplates;
    }

    public List<StructurePoolElement> templates() {
        return templates;
    }

    public enum Projection {
        TERRAIN_MATCHING, RIGID
    }
}
