// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent {
    public record Clone(Player getEntity, Player getOriginal, boolean isWasDeath) {
    }
}
