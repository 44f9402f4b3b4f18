/*
 * Where a parsed document came from.
 */
package unnamed;

public class DocumentSource {
}
