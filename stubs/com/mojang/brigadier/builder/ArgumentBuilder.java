// Stand-in for Brigadier's ArgumentBuilder: a command tree node whose arguments are parsed down its first child.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<RequiredArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    public T then(RequiredArgumentBuilder<S, ?> child) {
        children.add(child);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public int execute(Scanner reader, S source, Map<String, Object> arguments) {
        if (!reader.hasNext()) {
            if (command == null) {
                throw new IllegalArgumentException("Incomplete command");
            }
            return command.run(new CommandContext<>(source, arguments));
        }
        if (children.isEmpty()) {
            throw new IllegalArgumentException("Too many arguments");
        }
        // Only the first child is tried, whereas Brigadier tries every child node.
        final RequiredArgumentBuilder<S, ?> child = children.get(0);
        try {
            arguments.put(child.name, child.type.parse(reader));
        } catch (RuntimeException e) {
            // Brigadier reports parse failures as CommandSyntaxException, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("Invalid argument: " + child.name);
        }
        return child.execute(reader, source, arguments);
    }
}
