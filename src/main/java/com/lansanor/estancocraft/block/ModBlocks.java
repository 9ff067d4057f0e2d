package com.lansanor.estancocraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registrador de los bloques de EstancoCraft.
 */
public class ModBlocks {
    /**
     * Entries exist only after register attaches this to the mod bus; LOGO_ESTANCO.get() before
     * that fails. The block is the estanquero's job site.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "estancocraft");

    /** Logo del estanco, lugar de trabajo del estanquero */
    public static final RegistryObject<Block> LOGO_ESTANCO = BLOCKS.register("logo_estanco",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_)));

    /**
     * Registra los bloques en el bus de eventos del mod.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
