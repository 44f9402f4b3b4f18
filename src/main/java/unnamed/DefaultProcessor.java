/*
 * A default handler of a Markdown setup, used when none is set: kind 13 processes link urls,
 * kind 5 resolves image sizes and kind 6 processes image destinations.
 */
package unnamed;

public final class DefaultProcessor {
    public final byte kind;

    public DefaultProcessor(byte kind) {
        this.kind = kind;
    }
}
