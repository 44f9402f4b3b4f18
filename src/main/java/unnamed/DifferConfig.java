/*
 * A differ's configuration: B is the background executor the diff runs on and C the DiffItemCallback that
 * compares items; kind tells which use built it.
 */
package unnamed;

public final class DifferConfig {
    public final Object B;
    public final Object C;
    public final byte kind;

    public DifferConfig(Object backgroundExecutor, Object itemCallback, byte kind) {
        this.B = backgroundExecutor;
        this.C = itemCallback;
        this.kind = kind;
    }
}
