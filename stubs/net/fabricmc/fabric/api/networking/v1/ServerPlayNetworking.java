// Stand-in for Fabric API's ServerPlayNetworking: every player's connection ends at the one stand-in client.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        final class_9139<ByteBuf, class_8710> codec =
                (class_9139<ByteBuf, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        final ByteBuf buf = Unpooled.buffer();
        codec.encode(buf, payload);
        // The payload is delivered at once on the calling thread, not sent over a network
        // connection.
        ClientPlayNetworking.receive(codec.decode(buf));
    }
}
