/*
 * Bitmap format to decode images in; DEFAULT prefers full-colour ARGB_8888.
 */
package unnamed;

public enum DecodeMode {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeMode DEFAULT = PREFER_ARGB_8888;
}
