/*
 * What a profile screen shows: the profile header, null while none is known.
 */
package unnamed;

public final class ProfileUiState {
    public final ProfileState profile;

    public ProfileUiState(ProfileState profile) {
        this.profile = profile;
    }
}
