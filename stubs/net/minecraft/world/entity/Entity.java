// Stand-in for Minecraft's Entity, with its capabilities.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

@SuppressWarnings("unchecked")
public class Entity implements ICapabilityProvider {
    public final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean valid = true;

    public Entity(Level level) {
        this.level = level;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return !valid ? LazyOptional.empty() : capabilities.values().stream().map(provider -> provider.getCapability(cap, side))
                .filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
    }

    /**
     * Only sets the flag, whereas Forge's capability provider also runs the invalidation listeners
     * registered when capabilities were attached.
     */
    public void invalidateCaps() {
        valid = false;
    }

    public void reviveCaps() {
        valid = true;
    }

    /**
     * Returns only capability data, keyed by the name each provider was attached under, where
     * Minecraft's save writes the whole entity into one tag with the capabilities nested inside.
     */
    public Map<ResourceLocation, CompoundTag> save() {
        Map<ResourceLocation, CompoundTag> saved = new HashMap<>();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                saved.put(key, ((INBTSerializable<CompoundTag>) serializable).serializeNBT());
            }
        });
        return saved;
    }

    public void load(Map<ResourceLocation, CompoundTag> saved) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && saved.containsKey(key)) {
                ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(saved.get(key));
            }
        });
    }
}
