/*
 * What the backup leaves out: exclusion matches paths relative to the files directory, with '/'
 * separators. A device's own key and certificate ("<account>/ring_device.key" and ".crt") stay
 * on the device.
 */
package unnamed;

public final class BackupRules {
    public static final Regex exclusion = new Regex("[^/]+/ring_device\\.(key|crt)");

    private BackupRules() {
    }
}
