/*
 * Carries the timer and the addicted flag from server to client and stores them in ClientMonoData
 * when handled; the consumption count is not sent.
 */
package com.lansanor.estancocraft.networking.packet;

import com.lansanor.estancocraft.client.ClientMonoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MonoDataSyncS2CPacket {
    private final int timer;
    private final boolean isAdicto;

    public MonoDataSyncS2CPacket(int timer, boolean isAdicto) {
        this.timer = timer;
        this.isAdicto = isAdicto;
    }

    /**
     * Must read in the order toBytes writes: the int first, then the boolean.
     */
    public MonoDataSyncS2CPacket(FriendlyByteBuf buffer) {
        this.timer = buffer.readInt();
        this.isAdicto = buffer.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(timer);
        buffer.writeBoolean(isAdicto);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The update is queued through the context rather than run directly in handle.
        context.enqueueWork(() -> {
            ClientMonoData.set(timer, isAdicto);
        });
        return true;
    }
}
