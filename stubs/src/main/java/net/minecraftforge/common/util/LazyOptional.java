// Stand-in for Forge's LazyOptional: a capability value made on first use.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Has no invalidate or invalidation listeners as Forge's LazyOptional does, so an instance stays
 * resolvable for good.
 */
public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<? extends T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private T resolve() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public boolean isPresent() { return resolve() != null; }

    public void ifPresent(Consumer<? super T> consumer) { Optional.ofNullable(resolve()).ifPresent(consumer); }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return Optional.ofNullable(resolve()).map(mapper); }

    public T orElse(T other) { return Optional.ofNullable(resolve()).orElse(other); }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exception) throws X {
        return Optional.ofNullable(resolve()).orElseThrow(exception);
    }
}
