/*
 * Which value a library version entry reports about the app (see DispatchTask3.create): tag 12
 * the target SDK, 13 the min SDK, 14 the device form factor, any other tag the installer.
 */
package unnamed;

public final class VersionSource {
    public final byte tag;

    public VersionSource(byte tag) {
        this.tag = tag;
    }
}
