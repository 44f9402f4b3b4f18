/*
 * A profile header: title, description, background (a colour or an image, as backgroundType
 * says), a banner image and its height in percent of the default, and a tint. Absent values are
 * null.
 */
package unnamed;

public final class ProfileState {
    public String title;
    public String description;
    public ProfileBackgroundType backgroundType = ProfileBackgroundType.COLOR;
    public Integer backgroundColor;
    public String backgroundImageUrl;
    public String bannerUrl;
    public Integer bannerHeightPercent;
    public Integer tintColor;
}
