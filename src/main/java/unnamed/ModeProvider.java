/*
 * Gives the mode an object works in, as a small int whose meaning the caller defines.
 */
package unnamed;

public interface ModeProvider {
    int getMode();
}
