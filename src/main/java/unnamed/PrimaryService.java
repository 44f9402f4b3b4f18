/*
 * The service whose events a worker turns into a flow.
 */
package unnamed;

public interface PrimaryService {
}
