/*
 * Tells whether the code runs on Android, from the VM name the Android runtime reports.
 */
package unnamed;

public abstract class AndroidPlatform {
    public static boolean isAndroid() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
