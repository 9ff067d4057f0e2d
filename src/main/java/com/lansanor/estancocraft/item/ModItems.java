package com.lansanor.estancocraft.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registrador global de todos los objetos manipulables de EstancoCraft.
 */
public class ModItems {
    /**
     * Registered under the "estancocraft" namespace, which must match the modid used by the event
     * subscribers.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "estancocraft");

    /** Cigarro común */
    public static final RegistryObject<Item> CIGARRO = ITEMS.register("cigarro",
            () -> new CigarroItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    /** Cigarro verde */
    public static final RegistryObject<Item> CIGARRO_VERDE = ITEMS.register("cigarro_verde",
            () -> new CigarroVerdeItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    /** Vaper con durabilidad de 150 usos */
    public static final RegistryObject<Item> VAPER = ITEMS.register("vaper",
            () -> new VaperItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41503_(150)));

    /**
     * Registra los ítems en el bus de eventos del mod.
     */
    public static void register(IEventBus eventBus) {
        // Must be called during mod construction so the deferred entries are registered before any
        // RegistryObject.get() call.
        ITEMS.register(eventBus);
    }
}
