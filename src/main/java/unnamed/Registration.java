/*
 * An entry kept in a TaskStore; registered tells whether it is still meant to stay there.
 */
package unnamed;

public final class Registration {
    public boolean registered;
}
