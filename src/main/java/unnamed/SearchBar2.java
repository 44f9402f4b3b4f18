/*
 * Holder whose fields are filled by the screen that creates it (view bindings, builder values).
 */
package unnamed;

public class SearchBar2 {
    // The views the conversation details screen (ConversationDetailsFragment2) keeps.
    /** An ImageView showing the conversation's color. */
    public Object avatarImage;
    /** A TextView of the members row, shown for groups. */
    public Object nameText;
    /** A TextView showing the conversation's symbol. */
    public Object infoText;
    /** A TextView acting on the contact of a one-to-one conversation. */
    public Object detailText;
    /** A MaterialSwitch: whether the conversation notifies. */
    public Object settingSwitch;
    /** An ImageView button that copies the contact's address. */
    public Object iconImage;
    /** A TextView: the contact's address. */
    public Object labelText;
    /** An ImageView button that copies the contact's registered name. */
    public Object indicatorImage;
    /** A TextView: the contact's registered name. */
    public Object valueText;
    /** A ConstraintLayout: the registered name row, hidden when the contact has no name. */
    public Object contactRow;

    // The views the search screen (SearchFragment) keeps: its root CoordinatorLayout, the
    // SearchBar, the SearchView, the LinearLayout holding the results, the views of the results'
    // summary card (a ContainerHolder: first the count Chip, second the CardView, third the names
    // TextView) and the Button shown while the current account is disabled.
    public Object root;
    public Object searchBarView;
    public Object searchView;
    public Object resultContainer;
    public Object resultViews;
    public Object actionButton;
}
