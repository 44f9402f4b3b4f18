/*
 * The presenter of a conversation screen: it reaches the accounts, their contacts and
 * conversations, through the account service.
 */
package unnamed;

public class Navigator2 {
    public final AccountService accountService;

    public Navigator2(AccountService accountService) {
        this.accountService = accountService;
    }
}
