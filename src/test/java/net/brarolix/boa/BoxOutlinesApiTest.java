/*
 * Exercises the mod through the stub host. Commands and BoxOutline.add or addAll queue boxes with
 * their colors. Each tick() fires one end-of-server-tick with two players at the origin, then
 * returns the set the client last received. The dispatcher and the feedback list are shared by all
 * tests.
 */
package net.brarolix.boa;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.brarolix.boa.serialisation.Serializer;
import net.brarolix.clienttweaks.config.BoxOutlineConfig;
import net.brarolix.clienttweaks.util.BoxContext;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as its entrypoints join it: commands, queue, ticks and the client's state. */
class BoxOutlinesApiTest {
    static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    static final List<class_2561> feedback = new ArrayList<>();
    static final class_238 box = new class_238(0, 64, 0, 2, 66, 2);

    @BeforeAll
    static void start() {
        final BoxOutlinesApi mod = new BoxOutlinesApi();
        mod.onInitialize();
        mod.onInitializeClient();
        // This fires after both entrypoints because the stub event reaches only listeners already
        // registered; the two nulls are passed through unused.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    static Set<BoxContext> tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(
                new MinecraftServer(new class_3324(List.of(new class_3222(new class_243(0, 0, 0)), new class_3222(new class_243(0, 0, 0))))));
        return BoxOutlineConfig.getState();
    }

    @Test
    void commandQueuesTheBoxInItsColorAndResetOnlyNotifies() {
        // The corners are given high first; class_238 orders each axis, so this is the same box,
        // and red is 0xFF5555 in class_124.
        dispatcher.execute("boxoutline 2 66 2 0 64 0 red", new class_2168(feedback::add));
        assertEquals(Set.of(new BoxContext(box, 0xFF5555)), tick());
        dispatcher.execute("boxoutline 0 64 0 2 66 2 reset", new class_2168(feedback::add));
        // The shared list holds only the reset notice, so the red command gave no feedback, and
        // reset queues nothing.
        assertEquals(List.of(class_2561.method_43471("notify.lulasmod.boxoutline.nocolor")), feedback);
        assertEquals(Set.of(), tick());
    }

    @Test
    void addKeepsARepeatedPairOnceAndAddAllReachesTheClient() {
        final class_238 other = new class_238(1, 1, 1, 3, 3, 3);
        assertTrue(BoxOutline.add(box, 7));
        assertFalse(BoxOutline.add(box, 7));
        // An empty list reports false; the next call reports true even though its first pair is
        // already queued.
        assertFalse(BoxOutline.addAll(List.of(), 7));
        assertTrue(BoxOutline.addAll(List.of(box, other), 7));
        assertEquals(Set.of(new BoxContext(box, 7), new BoxContext(other, 7)), tick());
    }

    @Test
    void tickSendsBoxesUpTo1000BlocksAwayThenEmptiesTheQueue() {
        // This box's center lies exactly 1000 blocks from the origin and is expected to go
        // through; the next box's center, 1000.5 away, is expected to be dropped.
        final class_238 atBound = new class_238(999, 0, 0, 1001, 0, 0);
        BoxOutline.add(atBound, 1);
        BoxOutline.add(new class_238(1000, 0, 0, 1001, 0, 0), 1);
        assertEquals(Set.of(new BoxContext(atBound, 1)), tick());
        assertEquals(Set.of(), tick());
    }

    @Test
    void serializerRoundTripsAndRefusesMalformedText() {
        // The constructor reorders these to min (-0.5, -5, 3) and max (4.25, 1e7, 6); colors -1
        // and 0 test that sign and zero survive.
        final class_238 odd = new class_238(-0.5, 1e7, 3, 4.25, -5, 6);
        assertEquals(Set.of(new BoxContext(odd, -1), new BoxContext(box, 0)), Serializer.decode(
                Serializer.encode(Set.of(new BoxOutline.BoxContextServer(odd, -1), new BoxOutline.BoxContextServer(box, 0)))));
        assertThrows(RuntimeException.class, () -> Serializer.decode("{\"contexts\":["));
    }
}
