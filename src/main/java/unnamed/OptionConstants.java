/*
 * Four shared CacheOption instances, one for each pairing of a null or Defaults.VALUE first
 * argument with a false or true flag.
 */
package unnamed;

public abstract class OptionConstants {
    public static final CacheOption NON_NULL = new CacheOption(null, false);
    public static final CacheOption NULLABLE = new CacheOption(null, true);
    public static final CacheOption NON_NULL_DEFAULT = new CacheOption(Defaults.VALUE, false);
    public static final CacheOption NULLABLE_DEFAULT = new CacheOption(Defaults.VALUE, true);
}
