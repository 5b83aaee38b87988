// Stand-in for Brigadier's ArgumentType: reads its value from the typed words.
package com.mojang.brigadier.arguments;

import java.util.Scanner;

public interface ArgumentType<T> {
    T parse(Scanner reader);
}
