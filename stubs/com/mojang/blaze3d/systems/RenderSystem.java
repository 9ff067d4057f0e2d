// Stand-in for Minecraft's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    /**
     * Ignores the supplier, where Minecraft's RenderSystem sets the shader used by later draws.
     */
    public static void m_157427_(Supplier<Object> shader) {
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    /**
     * Binds no texture to the unit, unlike Minecraft's RenderSystem.
     */
    public static void m_157456_(int unit, ResourceLocation texture) {
    }
}
