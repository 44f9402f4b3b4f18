/*
 * The view whose coordinates focus points are given in.
 */
package unnamed;

public interface PhotoDetectorHost {
}
