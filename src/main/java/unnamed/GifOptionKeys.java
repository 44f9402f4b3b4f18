/*
 * Defines two option keys under the Glide GIF option names. The decode format defaults to
 * DecodeMode.DEFAULT and animation disabling defaults to false.
 */
package unnamed;

public abstract class GifOptionKeys {
    public static final OptionKey DECODE_FORMAT;
    public static final OptionKey DISABLE_ANIMATION;

    static {
        String name = "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat";
        DECODE_FORMAT = OptionKey.of(DecodeMode.DEFAULT, name);
        name = "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation";
        DISABLE_ANIMATION = OptionKey.of(Boolean.FALSE, name);
    }
}
