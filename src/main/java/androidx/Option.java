/*
 * Describes a named option with a default value and a hook that writes the option's key and a
 * value into a MessageDigest when a cache key is built. Identity rests on the key alone, since
 * equals and hashCode ignore the default and the updater. The key's bytes are encoded on first use
 * and then reused. Options built through ofKeyOnly or ofDefault share one updater that leaves the
 * digest untouched.
 */
package androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * 不可变的键值对选项。
 *
 * @param <T> 添加到此选项键的值的类型。
 */
public final class Option<T> {

    /**
     * 允许在计算缓存键时为 {@link Option} 提供消息摘要。
     *
     * @param <T> 此选项中值的类型。
     */
    public interface CacheKeyUpdater<T> {
        /**
         * 用此选项的键和给定 {@code value} 更新摘要。
         *
         * @param keyBytes 此选项的键。
         * @param value 值。
         * @param messageDigest 要更新的摘要。
         */
        void updateDigest(
                @NonNull byte[] keyBytes,
                @NonNull T value,
                @NonNull MessageDigest messageDigest);
    }

    /**
     * Shared by every option from ofKeyOnly or ofDefault; it writes nothing, so those options
     * contribute nothing to a cache key digest.
     */
    private static final CacheKeyUpdater<Object> NO_OP_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void updateDigest(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // 不做任何处理。
                }
            };

    private final T defaultValue;
    private final CacheKeyUpdater<T> updater;
    private final String key;
    /**
     * Volatile so another thread sees either null or a fully assigned array; two threads racing in
     * keyBytes may both encode, but they get equal bytes from the same key.
     */
    private volatile byte[] keyBytes;

    /**
     * 创建一个新的 {@link Option}，以选项的唯一字符串、默认值（可以为空）和
     * {@link CacheKeyUpdater}。
     *
     * @param key 此选项的唯一标识符。
     * @param defaultValue 要使用的默认值（可以为 null）。
     * @param updater 用于更新缓存键摘要的 {@link CacheKeyUpdater}。
     */
    @NonNull
    public static <T> Option<T> of(
            @NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> CacheKeyUpdater<T> noOpUpdater() {
        // The unchecked cast holds because the shared updater never reads value, so it accepts any
        // T.
        return (CacheKeyUpdater<T>) NO_OP_UPDATER;
    }

    private Option(
            @NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        // Key and updater pass through Checks before being stored, while the default may be null,
        // in which case getDefaultValue returns null.
        this.key = Checks.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Checks.checkNotNull(updater);
    }

    @NonNull
    private byte[] keyBytes() {
        if (keyBytes == null) {
            // Encoding with CacheKey.CHARSET happens only while the field is null; later calls
            // return the stored array.
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    /**
     * 创建一个新的 {@link Option}，以选项的唯一字符串、默认值是 null。
     *
     * @param key 此选项的唯一标识符。
     */
    @NonNull
    public static <T> Option<T> ofKeyOnly(@NonNull String key) {
        // Key-only options have a null default and, through the shared updater, leave any cache
        // key digest unchanged.
        return new Option<T>(key, /*defaultValue=*/ null, Option.<T>noOpUpdater());
    }

    /**
     * 创建一个新的 {@link Option}，以选项的唯一字符串、默认值。
     *
     * @param key 此选项的唯一标识符。
     * @param defaultValue 要使用的默认值（不可为空）。
     */
    @NonNull
    public static <T> Option<T> ofDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>noOpUpdater());
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Two options with the same key are equal even if their defaults or updaters differ,
            // so keys must be unique to keep options apart in maps and sets.
            return key.equals(other.key);
        }
        return false;
    }

    /** 应用此选项的更新程序来更新给定的消息摘要内容。 */
    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // The updater receives the cached key bytes along with the value, so a custom updater can
        // digest both; the shared no-op updater digests neither.
        updater.updateDigest(keyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
