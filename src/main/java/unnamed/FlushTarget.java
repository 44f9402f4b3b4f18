/*
 * Something that holds back work and can be told to do it now (WeakRunnable kind 0 does, later,
 * while the target is still alive).
 */
package unnamed;

public interface FlushTarget {
    void flush();
}
