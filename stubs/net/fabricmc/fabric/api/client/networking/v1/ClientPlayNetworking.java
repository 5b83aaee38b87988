// Stand-in for Fabric API's ClientPlayNetworking: the receivers of the one stand-in client.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        receivers.put(id, handler);
    }

    /**
     * Handlers get a null context, where Fabric API passes a real Context.
     */
    public static <T extends class_8710> void receive(T payload) {
        ((PlayPayloadHandler<T>) receivers.get(payload.method_56479())).receive(payload, null);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Object context);
    }
}
