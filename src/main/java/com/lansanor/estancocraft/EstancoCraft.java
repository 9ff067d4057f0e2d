/*
 * Mod entry point: on construction it queues items, blocks and villager types on the mod event
 * bus, then creates the network channel.
 */
package com.lansanor.estancocraft;

import com.lansanor.estancocraft.block.ModBlocks;
import com.lansanor.estancocraft.item.ModItems;
import com.lansanor.estancocraft.networking.ModMessages;
import com.lansanor.estancocraft.villager.ModVillagers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Clase principal de EstancoCraft: registra ítems, bloques, aldeanos y el canal de red.
 */
@Mod("estancocraft")
public class EstancoCraft {

    public EstancoCraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModVillagers.register(modEventBus);

        // Needs no bus; until this runs the channel is null and ModMessages.sendToPlayer would
        // throw.
        ModMessages.register();
    }
}
