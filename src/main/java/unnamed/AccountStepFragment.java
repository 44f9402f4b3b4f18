/*
 * The account's profile step that the TV home's profile card adds over the home (header action
 * ordinal 3): the guided step of AccountDetailsFragment.
 */
package unnamed;

public class AccountStepFragment extends AccountDetailsFragment {
}
