/*
 * Adds trades for the ESTANQUERO villager profession whenever Forge builds villager trade lists,
 * two at level 1 and one at level 2. Each listing is a lambda that ignores the trader and random
 * source and builds a new MerchantOffer each time it is asked for one.
 */
package com.lansanor.estancocraft.event;

import com.lansanor.estancocraft.item.ModItems;
import com.lansanor.estancocraft.villager.ModVillagers;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registro de eventos de la mod para los tratos de aldeanos.
 */
@Mod.EventBusSubscriber(modid = "estancocraft")
public class ModEvents {

    /**
     * Hacemos que los aldeanos estanqueros vendan tabacos.
     */
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Other professions fall through untouched. The profession is looked up through the
        // registry object at event time, so it must already be registered.
        if(event.getType() == ModVillagers.ESTANQUERO.get()) {

            // Nivel 1: Cigarros
            List<VillagerTrades.ItemListing> trades1 = event.getTrades().get(1);

            // MerchantOffer arguments after the two stacks: up to 100 uses before restocking, 20
            // villager experience per trade, and a 0.02 price multiplier.
            trades1.add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42416_, 6),
                    new ItemStack(ModItems.CIGARRO.get(), 2),
                    100, 20, 0.02f));

            trades1.add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42415_, 6),
                    new ItemStack(ModItems.CIGARRO_VERDE.get(), 3),
                    100, 20, 0.02f));

            // Nivel 2: Vaper
            List<VillagerTrades.ItemListing> trades2 = event.getTrades().get(2);
            // Level 2 lists appear only once the villager has levelled up.
            trades2.add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42415_, 8),
                    new ItemStack(ModItems.VAPER.get(), 1),
                    100, 20, 0.02f));
        }
    }
}
