// Stand-in for Minecraft's SinglePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public record SinglePoolElement(String template, Holder<StructureProcessorList> processors,
                                StructureTemplatePool.Projection projection) implements StructurePoolElement {
    public static Function<StructureTemplatePool.Projection, SinglePoolElement> m_210512_(String template, Holder<StructureProcessorList> processors) {
        return projection -> new SinglePoolElement(template, processors, projection);
    }
}
