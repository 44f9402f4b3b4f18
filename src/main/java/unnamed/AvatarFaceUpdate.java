/*
 * An item carrying the update code of an avatar face.
 */
package unnamed;

public final class AvatarFaceUpdate {
    public final int update;

    public AvatarFaceUpdate(int update) {
        this.update = update;
    }
}
