/*
 * Receives a profile.
 */
package unnamed;

public interface ProfileSink {
    void onProfile(ProfileInfo profile);
}
