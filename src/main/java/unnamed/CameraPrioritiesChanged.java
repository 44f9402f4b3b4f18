/*
 * Singleton event that signals a change of camera priorities and prints a fixed name.
 */
package unnamed;

public final class CameraPrioritiesChanged extends StateEvent {
    public static final CameraPrioritiesChanged INSTANCE = new CameraPrioritiesChanged();

    @Override
    public final String toString() {
        return "CameraPrioritiesChanged";
    }
}
