/*
 * Pair of the given SearchBar2 and RepositoryHandle, fixed at construction.
 */
package unnamed;

public final class AccountRepoPair {
    public final SearchBar2 account;
    public final RepositoryHandle repository;

    public AccountRepoPair(SearchBar2 auth, RepositoryHandle repo) {
        this.account = auth;
        this.repository = repo;
    }
}
