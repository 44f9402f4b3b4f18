/*
 * A profile as the device list shows it. The first commit reads no member of it.
 */
package unnamed;

public final class ProfileInfo {
}
