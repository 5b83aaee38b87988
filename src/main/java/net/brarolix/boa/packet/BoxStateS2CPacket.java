/*
 * Carries the set of boxes to draw from server to client as one JSON string. The public
 * constructor encodes the server records when sending, the codec moves only that string over the
 * wire, and get decodes it into client-side BoxContext objects on the client.
 */
package net.brarolix.boa.packet;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.brarolix.boa.BoxOutline;
import net.brarolix.boa.BoxOutlinesApi;
import net.brarolix.boa.serialisation.Serializer;
import net.brarolix.clienttweaks.util.BoxContext;

public final class BoxStateS2CPacket implements class_8710 {

    private final String boxContextsSerialized;

    /**
     * The string codec is mapped onto the packet through the private constructor, so reading a
     * packet stores the text as is and does not parse it.
     */
    public static final class_9139<ByteBuf, BoxStateS2CPacket> CODEC = class_9135.method_56368(
            Codec.STRING.xmap(BoxStateS2CPacket::new, boxStateS2CPacket -> boxStateS2CPacket.boxContextsSerialized)
    );

    @Environment(EnvType.CLIENT)
    public Set<BoxContext> get() {
        // The JSON is parsed again on every call, and a malformed string fails here, not when the
        // packet is read.
        return Serializer.decode(this.boxContextsSerialized);
    }

    public static final class_9154<BoxStateS2CPacket> ID = new class_9154<>(class_2960.method_60655(BoxOutlinesApi.MOD_ID, "box_state"));

    public BoxStateS2CPacket(Set<BoxOutline.BoxContextServer> boxContexts) {
        this.boxContextsSerialized = Serializer.encode(boxContexts);
    }

    private BoxStateS2CPacket(String boxContextsSerialized) {
        this.boxContextsSerialized = boxContextsSerialized;
    }

    public class_9154<BoxStateS2CPacket> method_56479() {
        return ID;
    }
}
