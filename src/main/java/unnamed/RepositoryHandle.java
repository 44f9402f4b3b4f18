/*
 * Repository handle kept next to an account in an AccountRepoPair.
 */
package unnamed;

public class RepositoryHandle {
}
