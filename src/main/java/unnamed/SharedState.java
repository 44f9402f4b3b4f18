/*
 * State shared through ConstantsHolder.DEFAULT_INSTANCE.
 */
package unnamed;

public final class SharedState {
}
