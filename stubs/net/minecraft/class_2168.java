// Stand-in for Minecraft's class_2168 (command source): feedback goes to the output its creator hands it.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record class_2168(Consumer<class_2561> output) {
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get());
    }
}
