/*
 * A coroutine job: kotlinx's Job under the name the camera code uses for a parent job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface JobHandle extends Job {
}
