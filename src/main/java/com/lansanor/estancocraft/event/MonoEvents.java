package com.lansanor.estancocraft.event;

import com.lansanor.estancocraft.mono.PlayerMonoProvider;
import com.lansanor.estancocraft.networking.ModMessages;
import com.lansanor.estancocraft.networking.packet.MonoDataSyncS2CPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Gestiona el traspaso de datos del mono entre jugadores y el tick del jugador.
 */
@Mod.EventBusSubscriber(modid = "estancocraft")
public class MonoEvents {

    /**
     * Añade la capacidad del mono a cada jugador que aún no la tiene.
     */
    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            if (!event.getObject().getCapability(PlayerMonoProvider.PLAYER_MONO).isPresent()) {
                event.addCapability(new ResourceLocation("estancocraft", "properties"), new PlayerMonoProvider());
            }
        }
    }

    /**
     * Copia los datos del mono al clonar un jugador tras morir.
     */
    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Only deaths are copied. Clones from other causes skip this copy.
        if (event.isWasDeath()) {
            // The dead player's capabilities were invalidated on removal; revive them for the copy.
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(oldStore -> {
                event.getEntity().getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(newStore -> {
                    newStore.copyFrom(oldStore);
                });
            });
            event.getOriginal().invalidateCaps();
        }
    }

    /**
     * Sincroniza los datos del mono con el cliente apenas el jugador entra al mundo.
     */
    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        // Runs only on the server side, since the client has no authoritative data.
        if (!event.getLevel().m_5776_()) {
            if (event.getEntity() instanceof ServerPlayer player) {
                player.getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(mono -> {
                    // The client's ClientMonoData would otherwise keep its defaults until the next
                    // periodic sync.
                    ModMessages.sendToPlayer(new MonoDataSyncS2CPacket(mono.getMonoTimer(), mono.isAdicto()), player);
                });
            }
        }
    }

    /**
     * Counts down the withdrawal timer every server tick and applies penalties once it runs out.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Trabajamos solo la parte de SERVER
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
            Player player = event.player;

            player.getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(mono -> {

                if (mono.isAdicto()) {
                    mono.reduceTimer();

                    // Syncs once every 20 timer units, plus at zero, rather than every tick, to
                    // limit packet traffic.
                    if (mono.getMonoTimer() % 20 == 0 || mono.getMonoTimer() == 0) {
                        // The cast relies on the server side only ever having ServerPlayer
                        // instances.
                        ModMessages.sendToPlayer(new MonoDataSyncS2CPacket(mono.getMonoTimer(), mono.isAdicto()), (ServerPlayer) player);
                    }

                    // The effects last 60 ticks and are reapplied every tick while the timer is at
                    // or below zero, so they never wear off until the player consumes again.
                    if (mono.getMonoTimer() <= 0) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, 2, false, false, true));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0, false, false, true));
                    }
                }
            });
        }
    }
}
