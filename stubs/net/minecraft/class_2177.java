// Stand-in for Minecraft's class_2177 (color argument): a text color name or reset.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.Locale;
import java.util.Scanner;

public class class_2177 implements ArgumentType<class_124> {
    public static class_2177 method_9276() {
        return new class_2177();
    }

    public static class_124 method_9277(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_124.class);
    }

    @Override
    public class_124 parse(Scanner reader) {
        // Unknown names throw IllegalArgumentException here, where Minecraft raises
        // CommandSyntaxException.
        return class_124.valueOf(reader.next().toUpperCase(Locale.ROOT));
    }
}
