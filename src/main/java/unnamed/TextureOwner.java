/*
 * Owner of the textures that camera surfaces are drawn into. Once a release was asked for, the
 * owner frees its resources as soon as no surface is active any more.
 */
package unnamed;

public class TextureOwner {
    public int activeSurfaceCount;
    public boolean releaseRequested;
    public boolean released;

    public final void releaseIfUnused() {
        if (releaseRequested && activeSurfaceCount == 0 && !released) {
            released = true;
        }
    }
}
