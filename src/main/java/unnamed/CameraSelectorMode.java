/*
 * Which camera a controller uses, by the way its lens faces: FRONT (lens facing 0) or BACK (lens
 * facing 1).
 */
package unnamed;

public final class CameraSelectorMode {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelectorMode FRONT = new CameraSelectorMode(LENS_FACING_FRONT);
    public static final CameraSelectorMode BACK = new CameraSelectorMode(LENS_FACING_BACK);

    public final Integer lensFacing;

    public CameraSelectorMode(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The lens facing this selector asks for, or null when any camera will do. */
    public Integer getLensFacing() {
        return lensFacing;
    }

    @Override
    public String toString() {
        return "CameraSelector{lensFacing=" + lensFacing + "}";
    }
}
