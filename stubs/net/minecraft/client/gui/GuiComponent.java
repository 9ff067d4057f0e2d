// Stand-in for Minecraft's GuiComponent: records each blit.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public class GuiComponent {
    public static final List<Draw> draws = new ArrayList<>();

    public record Draw(int x, int y, float u, float v, int width, int height, float[] color) {
    }

    /**
     * Draws nothing and ignores the texture sizes; it only records the call with the current
     * shader color array, where Minecraft's GuiComponent renders the textured quad.
     */
    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw(x, y, u, v, width, height, RenderSystem.shaderColor));
    }
}
