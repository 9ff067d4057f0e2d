package com.lansanor.estancocraft.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Dibuja de forma dinámica la barra de abstinencia sobre la textura de la barra de experiencia.
 */
public class MonoHudOverlay {
    private static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("textures/gui/icons.png");

    /**
     * Superposición que dibuja la barra.
     */
    public static final IGuiOverlay HUD_MONO = (gui, poseStack, partialTick, width, height) -> {
        // Si no es adicto, no se dibuja arriba de la experiencia.
        if (!ClientMonoData.isAdicto()) return;

        // Coordenadas de la barra de experiencia de Minecraft
        int x = width / 2;

        // Usamos la textura nativa
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, GUI_ICONS_LOCATION);

        // The timer only changes when the server sends a sync, so between packets the bar stays
        // still.
        int timer = ClientMonoData.getMonoTimer();

        // Calcula el "ancho" en píxeles de la barra rellena basado en el timer
        int widthBar = (int) (timer * 182.0F / 10000.0F);

        // Color de fondo rojo oscuro (Fondo de la barra apagada)
        RenderSystem.m_157429_(0.6F, 0.0F, 0.0F, 1.0F);
        // x - 91 centres the 182-pixel bar on the screen, and height - 29 places it over the
        // experience bar.
        GuiComponent.m_93133_(poseStack, x - 91, height - 29, 0.0f, 64.0f, 182, 5, 256, 256);

        // Color del tiempo restante rojo más brillante
        if (widthBar > 0) {
            // The tint persists in RenderSystem, so each draw sets its own colour.
            RenderSystem.m_157429_(1.0F, 0.0F, 0.0F, 1.0F);
            // Se dibuja al lado izquierdo rellenando hasta el widthBar marcado
            GuiComponent.m_93133_(poseStack, x - 91, height - 29, 0.0f, 69.0f, widthBar, 5, 256, 256);
        }
        // Resets the tint to white so overlays drawn after this one are not tinted red.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
    };
}
