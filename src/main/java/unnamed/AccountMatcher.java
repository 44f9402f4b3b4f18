/*
 * Accepts the lookup answer given to the account for the query: both the account id and the query
 * must be equal to the stored ones.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class AccountMatcher implements Predicate<RegisteredName> {
    public final String accountId;
    public final String query;
    public final byte kind;

    public AccountMatcher(String accountId, String query, byte kind) {
        this.accountId = accountId;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final boolean test(RegisteredName result) {
        return accountId.equals(result.accountId) && query.equals(result.query);
    }
}
