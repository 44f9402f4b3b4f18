/*
 * Attaches the completer of a pending value (a surface, or a value waited for) to the work that
 * will complete it; the returned object labels that work.
 */
package unnamed;

public interface SurfaceResolver {
    Object onSurface(Observer completer);
}
