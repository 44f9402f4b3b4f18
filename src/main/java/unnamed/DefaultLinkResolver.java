/*
 * The link resolver a Markdown setup uses when none is set (kind 9).
 */
package unnamed;

public final class DefaultLinkResolver {
    public final byte kind;

    public DefaultLinkResolver(byte kind) {
        this.kind = kind;
    }
}
