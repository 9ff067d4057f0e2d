// Stand-in for Forge's VillagerTradesEvent.
package net.minecraftforge.event.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

public record VillagerTradesEvent(Int2ObjectMap<List<VillagerTrades.ItemListing>> getTrades, VillagerProfession getType) {
    public VillagerTradesEvent(VillagerProfession type) {
        this(new Int2ObjectOpenHashMap<>(), type);
        // All five levels start empty here, unlike Forge, where they hold the existing trades.
        for (int level = 1; level <= 5; level++) {
            getTrades.put(level, new ArrayList<>());
        }
    }
}
