/*
 * The configuration of one camera output stream; a pipeline maps each to the id of the stream it
 * builds.
 */
package unnamed;

public interface StreamConfig {
}
