/*
 * Gives the platform CameraManager when asked.
 */
package unnamed;

import javax.inject.Provider;

public interface CameraManagerSource extends Provider<Object> {
}
