/*
 * The video capture whose stream update a CallbackDispatcher (kind 24) waits for.
 */
package unnamed;

public interface VideoCaptureHost {
}
