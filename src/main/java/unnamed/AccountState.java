/*
 * What the profile screen knows of the current account: whether it is a Jami account, and the
 * status line shown for the user (null for none).
 */
package unnamed;

public final class AccountState {
    public final boolean isJamiAccount;
    public final String status;

    public AccountState(boolean isJamiAccount, String status) {
        this.isJamiAccount = isJamiAccount;
        this.status = status;
    }
}
