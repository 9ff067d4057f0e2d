// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class Registry<T> {
    /**
     * Built with a null parent registry, where Minecraft's registry keys name the root registry;
     * nothing here reads that part.
     */
    public static final ResourceKey<Registry<StructureProcessorList>> f_122883_ = new ResourceKey<>(null, new ResourceLocation("worldgen/processor_list"));
    public static final ResourceKey<Registry<StructureTemplatePool>> f_122884_ = new ResourceKey<>(null, new ResourceLocation("worldgen/template_pool"));

    /**
     * A plain public HashMap filled by hand, without the ids or freezing of Minecraft's
     * registries.
     */
    public final Map<ResourceLocation, T> entries = new HashMap<>();

    public T m_7745_(ResourceLocation location) {
        return entries.get(location);
    }

    /**
     * Looks the value up by the key's location alone and never checks which registry the key
     * names.
     */
    public T m_123013_(ResourceKey<T> key) {
        T value = entries.get(key.location());
        if (value == null) {
            throw new IllegalStateException("Missing key: " + key.location());
        }
        return value;
    }
}
