/*
 * A call run against a connected service client; it settles the given completion source.
 */
package unnamed;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
