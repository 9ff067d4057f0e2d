// Stand-in for Forge's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public record RegisterGuiOverlaysEvent(String modid) {
    public static final List<Registered> registered = new ArrayList<>();

    public record Registered(ResourceLocation above, ResourceLocation id, IGuiOverlay overlay) {
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        registered.add(new Registered(other, new ResourceLocation(modid, id), overlay));
    }
}
