/*
 * What a fragment component offers an AccountDetailsFragment2 to be injected from (its
 * AccountService, through the application-wide component).
 */
package unnamed;

public interface ComponentEntryPoint {
}
