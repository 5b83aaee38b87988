package net.brarolix.clienttweaks.util;

import net.minecraft.class_238;

/**
 * A box the client draws, with the color of its sides.
 */
public record BoxContext(class_238 box, int color) {
}
