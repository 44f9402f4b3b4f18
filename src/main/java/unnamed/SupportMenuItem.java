/*
 * A menu item with the support library's extras (androidx's SupportMenuItem).
 */
package unnamed;

public interface SupportMenuItem extends androidx.core.internal.view.SupportMenuItem {
}
