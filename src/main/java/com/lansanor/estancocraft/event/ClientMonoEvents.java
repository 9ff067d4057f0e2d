package com.lansanor.estancocraft.event;

import com.lansanor.estancocraft.client.MonoHudOverlay;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registra la superposición en pantalla en el cliente.
 */
@Mod.EventBusSubscriber(modid = "estancocraft", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientMonoEvents {

    /**
     * Registra la barra justo sobre la barra nativa de experiencia de Minecraft.
     */
    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Drawing above the vanilla experience bar lets this bar cover it. The "mono_overlay" id
        // is registered under this mod's namespace.
        event.registerAbove(new ResourceLocation("minecraft", "experience_bar"), "mono_overlay", MonoHudOverlay.HUD_MONO);
    }
}
