// Stand-in host, the example start: plays Fabric Loader, a server with one player and its client, and no more.
package example;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import net.brarolix.clienttweaks.config.BoxOutlineConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.server.MinecraftServer;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

/** Starts the mod's entrypoints and runs each line of standard input as a command, then a server tick. */
public final class StandInHost {

    /** Arguments: the player's x y z (the origin when none are given). */
    public static void main(String[] args) throws Exception {
        final JSONObject entrypoints = (JSONObject) read("/fabric.mod.json").get("entrypoints");
        // Each entry is cast to a class-name string; Fabric Loader also accepts object entries,
        // which fail here.
        for (Object name : (List<?>) entrypoints.get("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (Object name : (List<?>) entrypoints.get("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        final JSONObject lang = read("/assets/box-outlines-api/lang/en_us.json");
        final double[] pos = new double[3];
        for (int i = 0; i < args.length; i++) {
            pos[i] = Double.parseDouble(args[i]);
        }
        final MinecraftServer server = new MinecraftServer(new class_3324(List.of(new class_3222(new class_243(pos[0], pos[1], pos[2])))));
        final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        final class_2168 source = new class_2168(text -> System.out.println(lang.getOrDefault(text.key(), text.key())));
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            // This fires once per input line, whereas a Minecraft server fires it every tick.
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            System.out.println("client outlines: " + BoxOutlineConfig.getState());
        }
    }

    private static JSONObject read(String resource) {
        return (JSONObject) JSONValue.parse(StandInHost.class.getResourceAsStream(resource));
    }

    private static Object create(Object className) throws Exception {
        return Class.forName((String) className).getConstructor().newInstance();
    }
}
