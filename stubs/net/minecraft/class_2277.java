// Stand-in for Minecraft's class_2277 (vec3 argument): three numbers.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.Scanner;

public class class_2277 implements ArgumentType<class_243> {
    public static class_2277 method_9737() {
        return new class_2277();
    }

    public static class_243 method_9736(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_243.class);
    }

    @Override
    public class_243 parse(Scanner reader) {
        // There are no ~ or ^ forms, and integer x and z stay uncentred, unlike Minecraft.
        return new class_243(reader.nextDouble(), reader.nextDouble(), reader.nextDouble());
    }
}
