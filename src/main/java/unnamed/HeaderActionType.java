/*
 * The actions offered in the TV home screen's header row; the home screen picks the behaviour by
 * ordinal (2 settings through the presenter, 3 the account step, 4 sharing the account, 5 search).
 */
package unnamed;

public enum HeaderActionType {
    NONE,
    ACCOUNT,
    SETTINGS,
    ADD_ACCOUNT,
    SHARE_ACCOUNT,
    SEARCH
}
