/*
 * A loaded image resource: get gives it, e() its class, d() its size in bytes, and b() releases
 * it (for a bitmap, back to its pool).
 */
package unnamed;

public interface LoadedResource {
    Object get();

    Class e();

    int d();

    void b();
}
