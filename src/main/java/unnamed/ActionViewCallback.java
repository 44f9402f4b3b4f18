/*
 * Collapse and expand callbacks of an action view: AppCompat's CollapsibleActionView under the
 * name the wrapper implements.
 */
package unnamed;

public interface ActionViewCallback extends androidx.appcompat.view.CollapsibleActionView {
}
