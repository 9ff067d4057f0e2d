/*
 * Loads the mod once through ModLoader with the client dist, then checks each feature by using
 * items, posting events and reading the stub registries, draws and client data. JUnit makes a new
 * instance per test method, so each test starts with a fresh level and server player, whose mono
 * the Entity constructor attaches. ClientMonoData, the recorded draws and the registered overlays
 * are static and are shared across tests.
 */
package com.lansanor.estancocraft;

import static net.minecraftforge.event.TickEvent.Phase.END;
import static net.minecraftforge.event.TickEvent.Phase.START;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansanor.estancocraft.block.ModBlocks;
import com.lansanor.estancocraft.client.ClientMonoData;
import com.lansanor.estancocraft.event.ClientMonoEvents;
import com.lansanor.estancocraft.event.ModEvents;
import com.lansanor.estancocraft.event.MonoEvents;
import com.lansanor.estancocraft.item.ModItems;
import com.lansanor.estancocraft.mono.PlayerMonoProvider;
import com.lansanor.estancocraft.networking.ModMessages;
import com.lansanor.estancocraft.networking.packet.MonoDataSyncS2CPacket;
import com.lansanor.estancocraft.villager.ModVillagers;
import com.lansanor.estancocraft.worldgen.EstancoGeneration;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Pruebas de los trabajos del mod, cargado como lo hace el cargador.
 */
class EstancoCraftTest {
    /**
     * false makes this a server level; the tests show that only players on such a level sync on
     * joining and count down.
     */
    private final Level level = new Level(false);
    private final ServerPlayer player = new ServerPlayer(level);

    /**
     * Runs once for the whole class, because the registers and event handlers it sets up are
     * static.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT, EstancoCraft.class, ModEvents.class, MonoEvents.class, EstancoGeneration.class, ClientMonoEvents.class);
    }

    /**
     * For each use it calls m_7203_ and feeds its result object to m_5922_, keeping the returned
     * stack for the next round. With five cigarettes and times 1, the stack returned has count 4.
     */
    private ItemStack consume(ItemStack stack, int times) {
        player.hands.put(InteractionHand.MAIN_HAND, stack);
        for (int i = 0; i < times; i++) {
            stack = stack.item.m_5922_(stack.item.m_7203_(level, player, InteractionHand.MAIN_HAND).object(), level, player);
        }
        return stack;
    }

    /**
     * Each event is one tick of the given phase. In the countdown test, one START and 21 END ticks
     * leave 9979, so only END ticks count.
     */
    private static void tick(Player player, TickEvent.Phase phase, int times) {
        for (int i = 0; i < times; i++) {
            post(new TickEvent.PlayerTickEvent(phase, player));
        }
    }

    private static void post(Object event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Values are consumidos, timer, adicto, matching the expected lists below; orElseThrow fails
     * the test if no mono was attached or its capabilities were invalidated.
     */
    private static List<Object> mono(Player player) {
        var mono = player.getCapability(PlayerMonoProvider.PLAYER_MONO).orElseThrow();
        return List.of(mono.getConsumidos(), mono.getMonoTimer(), mono.isAdicto());
    }

    /**
     * Each entry is the effect name, duration and amplifier; the Set makes the order of the
     * effects irrelevant.
     */
    private Set<String> effects() {
        return Set.copyOf(player.effects.values().stream().map(e -> e.effect().name() + " " + e.duration() + " " + e.amplifier()).toList());
    }

    /**
     * Compares every RegistryObject with what the Forge registry holds under estancocraft:<name>
     * in one list, so a failure shows all six pairs.
     */
    @Test
    void loadingRegistersItemsBlockPoiAndProfession() {
        assertEquals(List.of(ModItems.CIGARRO.get(), ModItems.CIGARRO_VERDE.get(), ModItems.VAPER.get(), ModBlocks.LOGO_ESTANCO.get(),
                ModVillagers.ESTANCO_POI.get(), ModVillagers.ESTANQUERO.get()), List.of(ForgeRegistries.ITEMS.get(id("cigarro")),
                ForgeRegistries.ITEMS.get(id("cigarro_verde")), ForgeRegistries.ITEMS.get(id("vaper")),
                ForgeRegistries.BLOCKS.get(id("logo_estanco")), ForgeRegistries.POI_TYPES.get(id("estanco_poi")), ForgeRegistries.VILLAGER_PROFESSIONS.get(id("estanquero"))));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("estancocraft", path);
    }

    /**
     * One cigarette from five leaves four and gives consumidos 1, timer 10000 and not yet
     * addicted. The green one gives longer haste and night vision plus slow falling and slowness.
     * The third cigarette overall sets addicted.
     */
    @Test
    void cigarrosApplyTheirEffectsAndTheThirdAddicts() {
        ItemStack cigarros = consume(new ItemStack(ModItems.CIGARRO.get(), 5), 1);
        assertEquals(Set.of("haste 2400 1", "night_vision 3600 0", "speed 400 1", "nausea 100 0"), effects());
        assertEquals(List.of(4, List.of(1, 10000, false)), List.of(cigarros.count, mono(player)));
        // Clears only the effects, so the next check sees just the green cigarette's effects while
        // the mono keeps counting.
        player.effects.clear();
        consume(new ItemStack(ModItems.CIGARRO_VERDE.get(), 1), 1);
        assertEquals(Set.of("haste 3600 1", "night_vision 4800 0", "slow_falling 400 0", "nausea 100 0", "slowness 60 0"), effects());
        consume(cigarros, 1);
        assertEquals(List.of(3, 10000, true), mono(player));
    }

    /**
     * The same stack object comes back after each use. One use gives damage 1, 20 ticks on the
     * vaper item and consumidos 1. After 149 uses the stack is still count 1, and the 150th
     * empties it.
     */
    @Test
    void vaperStaysInHandCostsDurabilityAndBreaksOnItsLastUse() {
        ItemStack vaper = new ItemStack(ModItems.VAPER.get(), 1);
        assertSame(vaper, consume(vaper, 1));
        assertEquals(Set.of("haste 900 1", "night_vision 1200 0", "speed 300 1", "nausea 100 0"), effects());
        assertEquals(List.of(1, 1, 20, 1), List.of(vaper.count, vaper.damage, player.m_36335_().ticks.get(vaper.item), mono(player).get(0)));
        consume(vaper, 148);
        assertEquals(1, vaper.count);
        consume(vaper, 1);
        assertEquals(0, vaper.count);
    }

    /**
     * Three cigarettes addict with timer 10000. After one START and 21 END ticks the server holds
     * 10000 - 21 = 9979, while the client copy reads 9980, so the client is not refreshed on every
     * tick. The next 10000 ticks go past zero, yet both stay at 0, with hunger (amplifier 2) and
     * wither for 60 ticks. One more cigarette sets the timer back to 10000.
     */
    @Test
    void addictedTimerCountsDownOnServerEndTicksAndPunishesAtZero() {
        ItemStack cigarros = consume(new ItemStack(ModItems.CIGARRO.get(), 4), 3);
        tick(player, START, 1);
        tick(player, END, 21);
        assertEquals(List.of(9979, 9980), List.of(mono(player).get(1), ClientMonoData.getMonoTimer()));
        tick(player, END, 10000);
        assertEquals(List.of(0, 0), List.of(mono(player).get(1), ClientMonoData.getMonoTimer()));
        assertTrue(effects().containsAll(Set.of("hunger 60 2", "wither 60 0")));
        consume(cigarros, 1);
        assertEquals(List.of(3, 10000, true), mono(player));

        // A client-level player loaded from the server save and a fresh server player who is not
        // addicted both keep 10000 after an END tick.
        Player client = new Player(new Level(true));
        client.load(player.save());
        ServerPlayer sober = new ServerPlayer(level);
        tick(client, END, 1);
        tick(sober, END, 1);
        assertEquals(List.of(10000, 10000), List.of(mono(client).get(1), mono(sober).get(1)));
    }

    /**
     * Three cigarettes and one END tick give 3, 9999, true. Loading a save restores this, and so
     * does a death clone. A clone with wasDeath false leaves the defaults 0, 10000, false.
     */
    @Test
    void monoIsSavedLoadedAndCopiedOnlyOnDeath() {
        consume(new ItemStack(ModItems.CIGARRO.get(), 3), 3);
        tick(player, END, 1);
        ServerPlayer loaded = new ServerPlayer(level);
        ServerPlayer respawned = new ServerPlayer(level);
        ServerPlayer returned = new ServerPlayer(level);
        loaded.load(player.save());
        // Invalidated before both clones, as happens to the old player on respawn; the stub Entity
        // then returns empty for it, so the respawned copy shows the clone handler still reaches
        // the old data.
        player.invalidateCaps();
        post(new PlayerEvent.Clone(respawned, player, true));
        post(new PlayerEvent.Clone(returned, player, false));
        assertEquals(List.of(List.of(3, 9999, true), List.of(3, 9999, true), List.of(0, 10000, false)), List.of(mono(loaded), mono(respawned), mono(returned)));
    }

    @Test
    void joiningAServerLevelAndPacketsSyncTheClient() {
        // Preset so the first assertion proves that joining a client level leaves the client data
        // untouched.
        ClientMonoData.set(1, true);
        post(new EntityJoinLevelEvent(player, new Level(true)));
        assertEquals(1, ClientMonoData.getMonoTimer());
        // Joining the server level sends a fresh player's values, 10000 and false.
        post(new EntityJoinLevelEvent(player, level));
        assertEquals(List.of(10000, false), List.of(ClientMonoData.getMonoTimer(), ClientMonoData.isAdicto()));
        // The assertion right after shows the packet is delivered and handled at once, writing
        // straight into ClientMonoData.
        ModMessages.sendToPlayer(new MonoDataSyncS2CPacket(4321, true), player);
        assertEquals(List.of(4321, true), List.of(ClientMonoData.getMonoTimer(), ClientMonoData.isAdicto()));
    }

    /**
     * Sets the client data, clears the recorded draws and renders the first registered overlay on
     * a 400 by 300 screen. Each draw is formatted as position, size, texture v and the red of the
     * shader color.
     */
    private static List<String> render(int timer, boolean adicto) {
        ClientMonoData.set(timer, adicto);
        GuiComponent.draws.clear();
        RegisterGuiOverlaysEvent.registered.get(0).overlay().render(new ForgeGui(), new PoseStack(), 0.0F, 400, 300);
        return GuiComponent.draws.stream().map(d -> d.x() + "," + d.y() + " " + d.width() + "x" + d.height() + " v" + d.v() + " red" + d.color()[0]).toList();
    }

    /**
     * At 10000 the fill is the full 182 px and at 5000 it is 91 px, so its width is proportional
     * to the timer out of 10000. At 0 only the background, tinted to red 0.6, is drawn, and a
     * player who is not addicted gets no draws at all.
     */
    @Test
    void hudBarIsDrawnAboveExperienceForAddictsAndFollowsTheTimer() {
        var overlay = RegisterGuiOverlaysEvent.registered.get(0);
        assertEquals("minecraft:experience_bar estancocraft:mono_overlay", overlay.above() + " " + overlay.id());
        String background = "109,271 182x5 v64.0 red0.6";
        assertEquals(List.of(background, "109,271 182x5 v69.0 red1.0"), render(10000, true));
        assertEquals(List.of(background, "109,271 91x5 v69.0 red1.0"), render(5000, true));
        assertEquals(List.of(background), render(0, true));
        assertEquals(List.of(), render(10000, false));
    }

    /**
     * The POI matches only the logo block's default state. The profession holds and acquires that
     * POI but not an unrelated one. Level 1 sells 2 cigarros for 6 of one item and 3 green ones
     * for 6 of another; level 2 sells a vaper for 8; a farmer gets no trades from the mod.
     */
    @Test
    void estanqueroWorksAtTheLogoEstancoAndSellsCigarrosThenTheVaper() {
        var estanquero = ModVillagers.ESTANQUERO.get();
        var poi = ModVillagers.ESTANCO_POI.get();
        assertEquals(Set.of(new BlockState(ModBlocks.LOGO_ESTANCO.get())), poi.matchingStates());
        assertEquals(List.of(true, true, false), List.of(estanquero.heldJobSite().test(() -> poi), estanquero.acquirableJobSite().test(() -> poi),
                estanquero.acquirableJobSite().test(() -> new PoiType(Set.of(), 1, 1))));

        VillagerTradesEvent trades = new VillagerTradesEvent(estanquero);
        VillagerTradesEvent farmer = new VillagerTradesEvent(new VillagerProfession("farmer", null, null, null, null, null));
        post(trades);
        post(farmer);
        assertEquals(List.of(List.of(List.of(Items.f_42416_, 6, ModItems.CIGARRO.get(), 2), List.of(Items.f_42415_, 6, ModItems.CIGARRO_VERDE.get(), 3)),
                List.of(List.of(Items.f_42415_, 8, ModItems.VAPER.get(), 1))), List.of(1, 2).stream().map(tradeLevel -> trades.getTrades().get(tradeLevel).stream()
                .map(listing -> listing.getOffer(null, null)).map(o -> List.of(o.baseCost().item, o.baseCost().count, o.result().item, o.result().count)).toList()).toList());
        assertTrue(farmer.getTrades().values().stream().allMatch(List::isEmpty));
    }

    /**
     * With no minecraft:empty processor list, the start event leaves every pool unchanged and does
     * not throw. Once the list exists, each house pool holds one raw entry, the estanco piece with
     * weight 80, and 80 copies of that same piece in its template list.
     */
    @Test
    void serverStartAddsTheEstancoToEachHousePoolAndSkipsMissingOnesOrFailures() {
        var server = new MinecraftServer(new RegistryAccess());
        Registry<StructureTemplatePool> pools = new Registry<>();
        Registry<StructureProcessorList> processorLists = new Registry<>();
        server.m_206579_().registries.put(Registry.f_122884_, pools);
        server.m_206579_().registries.put(Registry.f_122883_, processorLists);
        for (String biome : List.of("plains", "desert", "savanna", "snowy")) {
            pools.entries.put(new ResourceLocation("minecraft:village/" + biome + "/houses"), new StructureTemplatePool());
        }
        post(new ServerAboutToStartEvent(server));
        assertTrue(pools.entries.values().stream().allMatch(pool -> pool.templates().isEmpty() && pool.rawTemplates().isEmpty()));

        processorLists.entries.put(new ResourceLocation("minecraft:empty"), new StructureProcessorList());
        post(new ServerAboutToStartEvent(server));
        for (StructureTemplatePool pool : pools.entries.values()) {
            // The cast also checks that the added element is a single-template piece.
            SinglePoolElement piece = (SinglePoolElement) pool.rawTemplates().get(0).first();
            assertEquals(List.of(1, 80, 80, 80, "estancocraft:estanco_building"), List.of(pool.rawTemplates().size(), pool.rawTemplates().get(0).second(),
                    pool.templates().size(), Collections.frequency(pool.templates(), piece), piece.template()));
        }
    }
}
