/*
 * On each server start, adds a custom village house to the house pools of five vanilla village
 * types. For each pool, addBuildingToPool builds one rigid piece with the empty processor list
 * and, through reflection, swaps the pool's two element lists for copies with that piece added. A
 * failure for one pool is logged and the loop goes on to the next.
 */
package com.lansanor.estancocraft.worldgen;

import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "estancocraft", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EstancoGeneration {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void addNewVillageBuilding(ServerAboutToStartEvent event) {
        LOGGER.info(">>> [EstancoCraft] INICIANDO EXPANSIÓN MUNDIAL (Todos los biomas) <<<");
        MinecraftServer server = event.getServer();
        // orElseThrow sits outside addBuildingToPool's try, so a missing registry ends the handler
        // before any pool is touched.
        Registry<StructureTemplatePool> templatePoolRegistry = server.m_206579_()
                .m_6632_(Registry.f_122884_) // TEMPLATE_POOL_REGISTRY
                .orElseThrow();

        // Registro de listas de procesadores
        Registry<StructureProcessorList> processorListRegistry = server.m_206579_()
                .m_6632_(Registry.f_122883_) // PROCESSOR_LIST_REGISTRY
                .orElseThrow();

        // --- LISTA DE POOLS DE CASAS DE ALDEA ---
        String[] allVillagePools = new String[] {
                "minecraft:village/plains/houses",      // Pradera
                "minecraft:village/desert/houses",      // Desierto
                "minecraft:village/savanna/houses",     // Sabana
                "minecraft:village/snowy/houses",       // Nevado
                "minecraft:village/taiga/houses"        // Taiga
        };

        // Iteramos sobre cada pool y añadimos la casita
        for (String poolName : allVillagePools) {
            // Weight 80 means the piece is added 80 times to the pool's element list and once,
            // paired with 80, to its weighted list.
            addBuildingToPool(
                    templatePoolRegistry,
                    processorListRegistry,
                    new ResourceLocation(poolName),
                    "estancocraft:estanco_building",
                    80 // Peso
            );
            // Runs after each call whatever its outcome, since addBuildingToPool returns nothing.
            LOGGER.info("✅ Franquicia abierta en: " + poolName);
        }
    }

    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry,
                                          Registry<StructureProcessorList> processorListRegistry,
                                          ResourceLocation poolRL, String nbtPieceRL, int weight) {

        // The piece is built from nbtPieceRL with the processor list keyed minecraft:empty and the
        // RIGID projection, and that one instance is shared by both lists.
        try {
            // 1. OBTENEMOS LA POOL
            StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);

            // An unknown pool name is skipped without logging.
            if (pool == null) {
                return;
            }

            // 2. CREAMOS LA NUEVA ESTRUCTURA
            SinglePoolElement piece = SinglePoolElement.m_210512_(
                            nbtPieceRL,
                            Holder.m_205709_(processorListRegistry.m_123013_(
                                    ResourceKey.m_135785_(Registry.f_122883_, new ResourceLocation("minecraft:empty"))))
                    )
                    .apply(StructureTemplatePool.Projection.RIGID);

            // 3. HACKEO DE LA LISTA MODIFICABLE
            Field templatesField = StructureTemplatePool.class.getDeclaredField("templates");
            // setAccessible lets get and set reach the field whatever its access modifier.
            templatesField.setAccessible(true);

            List<StructurePoolElement> oldTemplates =
                    (List<StructurePoolElement>) templatesField.get(pool);

            // Copying first means the list the pool held is never written to; the pool is then
            // pointed at the copy. Example: a pool holding 10 elements ends up holding 90 with
            // weight 80.
            ObjectArrayList<StructurePoolElement> newTemplates = new ObjectArrayList<>(oldTemplates);

            for (int i = 0; i < weight; ++i) {
                newTemplates.add(piece);
            }

            templatesField.set(pool, newTemplates);

            // 4. HACKEO DE LA LISTA DE PESOS
            Field rawTemplatesField = StructureTemplatePool.class.getDeclaredField("rawTemplates");
            rawTemplatesField.setAccessible(true);
            List<Pair<StructurePoolElement, Integer>> oldRawTemplates =
                    (List<Pair<StructurePoolElement, Integer>>) rawTemplatesField.get(pool);

            ArrayList<Pair<StructurePoolElement, Integer>> newRawTemplates = new ArrayList<>(oldRawTemplates);
            // Unlike templates, the weighted list gets a single entry carrying the weight instead
            // of repeated copies.
            newRawTemplates.add(new Pair<>(piece, weight));

            rawTemplatesField.set(pool, newRawTemplates);

        } catch (Exception e) {
            // Any failure is logged with the pool name and swallowed; because templates is set
            // before rawTemplates is read, a failure in the second step leaves the first change in
            // place.
            LOGGER.error("❌ Error al inyectar en " + poolRL, e);
        }
    }
}
