package net.brarolix.clienttweaks.config;

import java.util.Set;

import net.brarolix.clienttweaks.util.BoxContext;

/**
 * The outlines the client draws: the boxes of the last packet it received.
 */
public final class BoxOutlineConfig {

    private static Set<BoxContext> state = Set.of();

    /**
     * Replaces every outline with the given ones.
     */
    public static void setState(Set<BoxContext> newState) {
        state = newState;
    }

    /**
     * The outlines to draw now.
     */
    public static Set<BoxContext> getState() {
        return state;
    }
}
