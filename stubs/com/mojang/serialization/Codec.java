// Stand-in for DataFixerUpper's Codec: converts values to and from a string.
package com.mojang.serialization;

import java.util.function.Function;

public final class Codec<A> {
    public static final Codec<String> STRING = new Codec<>(Function.identity(), Function.identity());
    private final Function<A, String> encoder;
    private final Function<String, A> decoder;

    private Codec(Function<A, String> encoder, Function<String, A> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<S>(s -> encoder.apply(from.apply(s)), string -> to.apply(decoder.apply(string)));
    }

    public String encode(A value) {
        return encoder.apply(value);
    }

    /**
     * Failures throw here; DataFixerUpper codecs return them inside a DataResult.
     */
    public A decode(String string) {
        return decoder.apply(string);
    }
}
