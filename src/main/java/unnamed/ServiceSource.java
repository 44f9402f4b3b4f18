/*
 * One of the services a ServiceBundle is built from (the first four of its parts).
 */
package unnamed;

public interface ServiceSource {
}
