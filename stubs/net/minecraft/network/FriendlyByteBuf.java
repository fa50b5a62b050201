// Stand-in for the game's FriendlyByteBuf: a byte buffer written and read in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public FriendlyByteBuf writeFloat(float value) {
        bytes.putFloat(value);
        return this;
    }

    public float readFloat() {
        if (readerIndex + 4 > bytes.position()) throw new IndexOutOfBoundsException("Nothing left to read");
        float value = bytes.getFloat(readerIndex);
        readerIndex += 4;
        return value;
    }
}
