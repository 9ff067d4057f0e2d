/*
 * Attaches one lazily created PlayerMono to an entity and lets Forge find and persist it.
 * getCapability answers only for PLAYER_MONO, with a LazyOptional that builds the object on first
 * use. serializeNBT and deserializeNBT go through the same factory, so lookups, saving and loading
 * all share that single instance.
 */
package com.lansanor.estancocraft.mono;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Proveedor de la capacidad del mono: la crea al pedirla y la guarda con los datos del jugador.
 */
public class PlayerMonoProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    public static Capability<PlayerMono> PLAYER_MONO = CapabilityManager.get(new CapabilityToken<PlayerMono>() { });

    private PlayerMono mono = null;
    private final LazyOptional<PlayerMono> optional = LazyOptional.of(this::createPlayerMono);

    /**
     * Loading before any lookup still creates the object, so the loaded data lands in the one
     * later lookups return.
     */
    private PlayerMono createPlayerMono() {
        if (mono == null) {
            mono = new PlayerMono();
        }
        return mono;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability gets an empty optional, so the entity moves on to its next
        // provider.
        return cap == PLAYER_MONO ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        createPlayerMono().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createPlayerMono().loadNBTData(nbt);
    }
}
