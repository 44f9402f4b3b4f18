/*
 * What a web page asks to share: a title, a text and a URL, each empty when not given.
 */
package unnamed;

public final class WebShareData {
    public final String title;
    public final String text;
    public final String url;

    public WebShareData(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }
}
