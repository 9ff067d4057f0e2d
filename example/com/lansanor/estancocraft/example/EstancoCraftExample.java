/*
 * Drives the mod outside the game on stub classes and prints what each feature yields. After
 * loading the mod classes it posts these events in order: server start on five village house
 * pools, a player join, enough ticks to run an addicted timer down, a death clone, and the
 * estanquero's trade event. Cigarette and vaper uses and one HUD render happen in between. All
 * steps share one player and its mono, so the countdown can only run after the cigarettes have
 * addicted it.
 */
package com.lansanor.estancocraft.example;

import com.lansanor.estancocraft.EstancoCraft;
import com.lansanor.estancocraft.client.ClientMonoData;
import com.lansanor.estancocraft.event.ClientMonoEvents;
import com.lansanor.estancocraft.event.ModEvents;
import com.lansanor.estancocraft.event.MonoEvents;
import com.lansanor.estancocraft.item.ModItems;
import com.lansanor.estancocraft.mono.PlayerMonoProvider;
import com.lansanor.estancocraft.villager.ModVillagers;
import com.lansanor.estancocraft.worldgen.EstancoGeneration;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Ejemplo: hace de anfitrión, recorre los trabajos del mod e imprime lo que da cada paso.
 */
public class EstancoCraftExample {

    public static void main(String[] args) throws Exception {
        // Must come first: the items, the capability and event handlers and the overlay read below
        // exist only once these classes are loaded.
        ModLoader.load(Dist.CLIENT, EstancoCraft.class, ModEvents.class, MonoEvents.class, EstancoGeneration.class, ClientMonoEvents.class);

        var server = new MinecraftServer(new RegistryAccess());
        Registry<StructureTemplatePool> pools = new Registry<>();
        Registry<StructureProcessorList> processorLists = new Registry<>();
        // Without this processor list the server start handler adds nothing to any pool, as the
        // worldgen test shows.
        processorLists.entries.put(new ResourceLocation("minecraft:empty"), new StructureProcessorList());
        for (String biome : List.of("plains", "desert", "savanna", "snowy", "taiga")) {
            pools.entries.put(new ResourceLocation("minecraft:village/" + biome + "/houses"), new StructureTemplatePool());
        }
        server.m_206579_().registries.put(Registry.f_122884_, pools);
        server.m_206579_().registries.put(Registry.f_122883_, processorLists);
        // entries is a HashMap, so the counts print in hash order, not in the order of the biome
        // list.
        System.out.print("Piezas por pool antes y después de arrancar: " + pools.entries.values().stream().map(pool -> pool.templates().size()).toList());
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        System.out.println(" " + pools.entries.values().stream().map(pool -> pool.templates().size()).toList());

        // false makes this a server level; the tests show that joins and ticks on a client level
        // leave the mono alone.
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, level));
        System.out.println("Al entrar, el cliente tiene timer " + ClientMonoData.getMonoTimer() + ", adicto " + ClientMonoData.isAdicto());

        var mono = player.getCapability(PlayerMonoProvider.PLAYER_MONO).orElseThrow();
        ItemStack cigarros = new ItemStack(ModItems.CIGARRO.get(), 5);
        // The test expects the third cigarette to addict, so this loop runs three times and leaves
        // two in the stack.
        while (!mono.isAdicto()) {
            use(player, cigarros);
            System.out.println("Cigarro: consumidos " + mono.getConsumidos() + ", adicto " + mono.isAdicto() + ", efectos " + player.effects.values());
        }
        // Only END ticks on an addicted server player count down, one per tick, so this posts
        // about 10000 events; the timer stops at 0, where hunger and wither are expected.
        while (mono.getMonoTimer() > 0) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        System.out.println("Timer a " + ClientMonoData.getMonoTimer() + ", efectos " + player.effects.values());

        ItemStack vaper = new ItemStack(ModItems.VAPER.get(), 1);
        use(player, vaper);
        // The last value is the tick count the player keeps for the vaper item, 20 after one use
        // in the test.
        System.out.println("Vaper: timer " + mono.getMonoTimer() + ", daño " + vaper.damage + ", enfriamiento " + player.m_36335_().ticks.get(vaper.item));
        GuiComponent.draws.clear();
        RegisterGuiOverlaysEvent.registered.get(0).overlay().render(new ForgeGui(), new PoseStack(), 0.0F, 400, 300);
        System.out.println("Barra: " + GuiComponent.draws.stream().map(draw -> draw.width() + " px desde v " + draw.v()).toList());

        ServerPlayer respawned = new ServerPlayer(level);
        // Invalidated before the clone event, as on a respawn; the stub Entity then hides the old
        // capability, so the printed timer shows the clone handler still reaches the old data.
        player.invalidateCaps();
        // true marks a death, the only case in which the test expects the data to be copied.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        respawned.getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(copied -> System.out.println("Tras morir: timer " + copied.getMonoTimer()));

        var trades = new VillagerTradesEvent(ModVillagers.ESTANQUERO.get());
        MinecraftForge.EVENT_BUS.post(trades);
        // getOffer gets a null entity and random, as in the test.
        trades.getTrades().forEach((tradeLevel, listings) -> listings.stream().map(listing -> listing.getOffer(null, null)).forEach(offer -> System.out.println(
                "Estanquero nivel " + tradeLevel + ": " + offer.baseCost().count + " por " + offer.result().count + " " + offer.result().item.getClass().getSimpleName())));
    }

    /**
     * Puts the stack in the main hand, since m_7203_ receives only the hand, then passes the
     * object of its result to m_5922_. The stack m_5922_ returns is dropped, so callers keep
     * reading the one they passed in.
     */
    private static void use(ServerPlayer player, ItemStack stack) {
        player.hands.put(InteractionHand.MAIN_HAND, stack);
        stack.item.m_5922_(stack.item.m_7203_(player.level, player, InteractionHand.MAIN_HAND).object(), player.level, player);
    }
}
