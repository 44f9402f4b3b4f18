/*
 * How an exposed service is provided: EMBEDDED - run by the app itself (its daemon exposes it, and
 * stop-all stops it); LOCAL - a service already listening on a port of the device, which the app
 * only lists.
 */
package unnamed;

public enum ServiceType {
    EMBEDDED,
    LOCAL
}
