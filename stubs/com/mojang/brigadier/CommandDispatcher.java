// Stand-in for Brigadier's CommandDispatcher: a line is its literal, then each argument parsed by its type.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) {
        final Scanner reader = new Scanner(input).useLocale(Locale.ROOT);
        final LiteralArgumentBuilder<S> command = commands.get(reader.hasNext() ? reader.next() : "");
        if (command == null) {
            // Brigadier throws CommandSyntaxException for an unknown command; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Unknown command");
        }
        return command.execute(reader, source, new HashMap<>());
    }
}
