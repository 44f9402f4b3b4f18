/*
 * The camera a surface request comes from: its id and which way its lens faces.
 */
package unnamed;

public final class CameraInfoRef {
    public final String cameraId;
    public final Integer lensFacing;

    public CameraInfoRef(String cameraId, Integer lensFacing) {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
    }
}
