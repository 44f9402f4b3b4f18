/*
 * Receives the clicks on the contact cards of the TV search screen.
 */
package unnamed;

public interface CardClickListener {
    void onCardClicked(ContactCardItem card);
}
