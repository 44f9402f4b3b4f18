/*
 * The screen a ContactMorePresenter is bound to (its view, a TVContactMoreFragment.ContactMoreHost).
 */
package unnamed;

public interface ContactView {
}
