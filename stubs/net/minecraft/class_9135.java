// Stand-in for Minecraft's class_9135 (packet codecs).
package net.minecraft;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public final class class_9135 {
    /**
     * Values travel as length-prefixed UTF-8 strings; Minecraft's version encodes through NBT.
     */
    public static <T> class_9139<ByteBuf, T> method_56368(Codec<T> codec) {
        return new class_9139<>() {
            @Override
            public T decode(ByteBuf buf) {
                return codec.decode(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
            }

            @Override
            public void encode(ByteBuf buf, T value) {
                final byte[] bytes = codec.encode(value).getBytes(StandardCharsets.UTF_8);
                buf.writeInt(bytes.length).writeBytes(bytes);
            }
        };
    }
}
