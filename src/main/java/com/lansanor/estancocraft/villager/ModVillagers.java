/*
 * Registers a point-of-interest type built from the LOGO_ESTANCO block and a villager profession
 * that works at it, both under the estancocraft namespace.
 */
package com.lansanor.estancocraft.villager;

import com.google.common.collect.ImmutableSet;
import com.lansanor.estancocraft.block.ModBlocks;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillagers {
    // 1. CONFIGURAMOS EL REGISTRO
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "estancocraft");

    /**
     * ESTANQUERO's two predicates accept only a holder whose value is ESTANCO_POI itself, compared
     * by identity, and it is given two empty sets.
     */
    public static final DeferredRegister<VillagerProfession> VILLAGERS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "estancocraft");

    // 2. REGISTRAMOS EL TIPO (POI) - EL BLOQUE DONDE TRABAJA
    public static final RegistryObject<PoiType> ESTANCO_POI = POI_TYPES.register("estanco_poi",
            () -> new PoiType(ImmutableSet.copyOf(ModBlocks.LOGO_ESTANCO.get().m_49965_().m_61056_()),
                    1, 1));

    // 3. REGISTRAMOS LA PROFESIÓN (ESTANQUERO)
    public static final RegistryObject<VillagerProfession> ESTANQUERO = VILLAGERS.register("estanquero",
            () -> new VillagerProfession("estanquero", x -> x.get() == ESTANCO_POI.get(),
                    x -> x.get() == ESTANCO_POI.get(), ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.f_12510_));

    /**
     * Nothing is registered until this hands both deferred registers to the event bus; their
     * suppliers, including the LOGO_ESTANCO.get() call, run only when registration fires there.
     */
    public static void register(IEventBus eventBus) {
        // Registramos las listas en el bus de eventos
        POI_TYPES.register(eventBus);
        VILLAGERS.register(eventBus);
    }
}
