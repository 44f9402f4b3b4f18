/*
 * Output settings handed to a node while it writes its HTML.
 */
package unnamed;

import org.jsoup.nodes.Document;

public class HtmlOutputOptions extends Document.OutputSettings {
}
