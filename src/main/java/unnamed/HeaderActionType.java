/*
 * The actions offered in the TV home screen's header row; the home screen picks the behaviour by
 * ordinal (2 settings through the presenter, 3 the account's profile step, 4 sharing the account, 5 search).
 */
package unnamed;

public enum HeaderActionType {
    NONE,
    ACCOUNT,
    SETTINGS,
    PROFILE,
    SHARE_ACCOUNT,
    SEARCH
}
