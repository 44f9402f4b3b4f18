/*
 * The preview of a link in a message: the page's title and description, the URL of its image
 * (empty when it has none) and the page's base URL.
 */
package unnamed;

public final class ShareData {
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String baseUrl;

    public ShareData(String title, String description, String imageUrl, String baseUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        return "ShareData(title=" + title + ", description=" + description + ", imageUrl=" + imageUrl + ", baseUrl=" + baseUrl + ")";
    }
}
