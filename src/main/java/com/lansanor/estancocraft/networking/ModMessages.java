package com.lansanor.estancocraft.networking;

import com.lansanor.estancocraft.networking.packet.MonoDataSyncS2CPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Canal de red de EstancoCraft para sincronizar el mono con el cliente.
 */
public class ModMessages {
    /**
     * Null until register runs; sendToPlayer before that throws NullPointerException.
     */
    private static SimpleChannel INSTANCE;

    /**
     * Crea el canal y registra los paquetes.
     */
    public static void register() {
        // Version 1.0, and both checks accept any remote version, so mismatched sides still
        // connect.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("estancocraft", "messages"),
                () -> "1.0", s -> true, s -> true);

        // Id 0; another packet needs a new id, and ids must match on both sides.
        INSTANCE.registerMessage(0, MonoDataSyncS2CPacket.class, MonoDataSyncS2CPacket::toBytes,
                MonoDataSyncS2CPacket::new, MonoDataSyncS2CPacket::handle);
    }

    /**
     * Envía un paquete a un jugador concreto.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
