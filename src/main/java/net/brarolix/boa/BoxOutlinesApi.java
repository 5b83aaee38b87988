/*
 * Wires the box outline feature into the game on both sides. On the server it registers the packet
 * type, a boxoutline command that queues one box between two positions with a color, and an
 * end-of-tick handler. That handler sends each online player the queued boxes near them and then
 * empties the queue, so a box lasts one tick unless added again. On the client, each received
 * packet is decoded and handed to BoxOutlineConfig.setState.
 */
package net.brarolix.boa;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2170;
import net.minecraft.class_2177;
import net.minecraft.class_2277;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.brarolix.boa.packet.BoxStateS2CPacket;
import net.brarolix.clienttweaks.config.BoxOutlineConfig;

public class BoxOutlinesApi implements ModInitializer, ClientModInitializer {

    public static final String MOD_ID = "box-outlines-api";

    @Override
    public void onInitialize() {
        // The payload type and codec must be registered here before any packet of this type is
        // sent at tick time.
        PayloadTypeRegistry.playS2C().register(BoxStateS2CPacket.ID, BoxStateS2CPacket.CODEC);
        // The command takes start, end and color arguments in that order, and only the full form
        // with all three has an executes handler.
        CommandRegistrationCallback.EVENT.register((dispatcher, commandRegistryAccess, registrationEnvironment) ->
                dispatcher.register(class_2170.method_9247("boxoutline")
                                .then(class_2170.method_9244("start", class_2277.method_9737())
                                        .then(class_2170.method_9244("end", class_2277.method_9737())
                                                .then(class_2170.method_9244("color", class_2177.method_9276())
                                                        .executes(context -> {
                                                            // The color argument can yield a null value, so it
                                                            // is read as a boxed Integer and checked before use.
                                                            final Integer color = class_2177.method_9277(context, "color").method_532();
                                                            if (color != null) {
                                                                // The two positions become opposite corners of the
                                                                // box, which is queued only for the current tick.
                                                                BoxOutline.add(new class_238(
                                                                                class_2277.method_9736(context, "start"),
                                                                                class_2277.method_9736(context, "end")
                                                                        ),
                                                                        color
                                                                );
                                                            } else {
                                                                // Without a usable color nothing is queued, and the
                                                                // source gets this translation key as its feedback
                                                                // instead.
                                                                context.getSource().method_9226(() ->
                                                                        class_2561.method_43471("notify.lulasmod.boxoutline.nocolor"), false);
                                                            }
                                                            // Brigadier gets 1 whether or not a box was queued.
                                                            return 1;
                                                        })
                                                )
                                        )
                                )
                )
        );
        // Runs after every server tick, calling tick once per player in list order, then
        // clearing the shared pending set.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            server.method_3760().method_14571().forEach(BoxOutline::tick);
            // This must run after the loop over players; clearing earlier would send later players
            // an empty set.
            BoxOutline.clear();
        });
    }

    @Override
    public void onInitializeClient() {
        // Each packet's JSON is decoded on arrival and passed on as the whole client-side state.
        ClientPlayNetworking.registerGlobalReceiver(
                BoxStateS2CPacket.ID,
                (packet, context) -> BoxOutlineConfig.setState(packet.get())
        );
    }
}
