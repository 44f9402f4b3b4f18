/*
 * Pair of the given SearchBar2 and k32, fixed at construction.
 */
package unnamed;

public final class AccountRepoPair {
    public final SearchBar2 account;
    public final k32 repository;

    public AccountRepoPair(SearchBar2 auth, k32 repo) {
        this.account = auth;
        this.repository = repo;
    }
}
