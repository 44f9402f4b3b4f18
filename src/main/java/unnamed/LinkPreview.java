/*
 * What a web page shows of itself when linked: title, description and image address, with the
 * address of the page they were read from.
 */
package unnamed;

public final class LinkPreview {
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String url;

    public LinkPreview(String title, String description, String imageUrl, String url) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
