package net.brarolix.boa;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.brarolix.boa.packet.BoxStateS2CPacket;

/**
 * This class keeps track of what boxes should be drawn on the client. Every tick the blocks to draw are determined for
 * one player, they are saved in the state field to be send to the player in a packet and the state field is cleared.
 */
public final class BoxOutline {

    /**
     * Boxes wait here from add until the end of the server tick, which empties the set. Record equality
     * means an identical box and color pair is stored only once.
     */
    private static final HashSet<BoxContextServer> state = new HashSet<>();

    /**
     * Adds the box to the boxes to be drawn the next tick.
     * <p>
     * This method is idempotent.
     *
     * @param box   the {@link class_238}to draw.
     * @param color the {@link Integer} to be used to draw the sides of the box.
     * @return True --> box wasn't current in the set.
     * False --> box was already in the set, not changed.
     */
    public static boolean add(class_238 box, int color) {
        // The same box with a different color is a separate entry, so both are kept.
        return state.add(new BoxContextServer(box, color));
    }

    /**
     * Adds the boxes to the boxes to be drawn the next tick.
     * <p>
     * This method is idempotent.
     *
     * @param boxes the collection of {@link class_238} to draw.
     * @param color the {@link Integer} to be used to draw the sides of the boxes.
     * @return True --> box wasn't current in the set.
     * False --> box was already in the set, not changed.
     */
    public static boolean addAll(Collection<class_238> boxes, int color) {
        // Returns true if at least one box was new. An empty collection returns false.
        return state.addAll(boxes.stream()
                .map(box -> new BoxContextServer(box, color))
                .collect(Collectors.toSet())
        );
    }

    /**
     * Ends the process of creating a list of the boxes to be rendered for a player.
     * It then sends the result to client of this specified player.
     *
     * @param player the {@link class_3222} on which one the boxes should be drawn.
     */
    public static void tick(class_3222 player) {
        Set<BoxContextServer> newState = state.stream()
                .filter(ctx -> isNear(player.method_19538(), ctx.box()))
                .collect(Collectors.toUnmodifiableSet());
        // newState is unmodifiable, so it is copied into a HashSet to match the packet
        // constructor's parameter.
        ServerPlayNetworking.send(player, new BoxStateS2CPacket(new HashSet<>(newState)));
    }

    /**
     * Clears the collected boxes once every player got them. They are not kept for a later tick.
     */
    public static void clear() {
        state.clear();
    }

    private static boolean isNear(class_243 playerPos, class_238 box) {
        // The bound is inclusive: a value of exactly 1e6 still counts as near.
        return playerPos.method_1025(box.method_1005()) <= 1e6;
    }

    public record BoxContextServer(class_238 box, int color) {
    }
}
