/*
 * A PathBase whose getName always returns the fixed string "path".
 */
package unnamed;

public final class PathSource extends PathBase {
    public PathHolder pathHolder;

    @Override
    public final String getName() {
        return "path";
    }
}
