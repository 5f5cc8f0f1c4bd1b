// Stand-in for Minecraft 1.20.1 (stubs/): DataFixerUpper's Either, as tooltips use it.
package com.mojang.datafixers.util;

import java.util.function.Function;

public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }

    public <T> T map(Function<? super L, ? extends T> leftMapper, Function<? super R, ? extends T> rightMapper) {
        // A left made from null takes rightMapper here. The library's Either remembers its side.
        return left != null ? leftMapper.apply(left) : rightMapper.apply(right);
    }
}
