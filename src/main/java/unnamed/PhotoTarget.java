/*
 * Where a taken photo goes: outputFile is the File it is written to, owner the screen (a
 * CameraFragment) that gets the result.
 */
package unnamed;

public final class PhotoTarget {
    public final Object outputFile;
    public final Object owner;

    public PhotoTarget(Object outputFile, Object owner) {
        this.outputFile = outputFile;
        this.owner = owner;
    }
}
