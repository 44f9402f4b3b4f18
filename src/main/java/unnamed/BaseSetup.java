/*
 * A setup step run once through onInit.
 */
package unnamed;

public abstract class BaseSetup {
    public abstract void onInit();
}
