/*
 * Root node of a parsed document.
 */
package unnamed;

public class DocumentNode {
}
