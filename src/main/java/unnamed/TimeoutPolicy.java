/*
 * The opener a kind-18 MultiActionHandler holds (built there with kind 12); createFlow hands it to
 * each loader it builds.
 */
package unnamed;

public final class TimeoutPolicy {
    public final byte kind;

    public TimeoutPolicy(byte kind) {
        this.kind = kind;
    }
}
