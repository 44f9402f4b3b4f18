/*
 * How an exposed service is provided: EMBEDDED - run by the app itself; LOCAL - a service already
 * listening on a port of the device, which the app only exposes.
 */
package unnamed;

public enum ServiceType {
    EMBEDDED,
    LOCAL
}
