// Stand-in for Minecraft's FriendlyByteBuf, over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Passes only four reads and writes on to the wrapped buffer, whereas Minecraft's FriendlyByteBuf
 * is itself a ByteBuf with many more methods.
 */
public record FriendlyByteBuf(ByteBuf source) {
    public int readInt() {
        return source.readInt();
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }
}
