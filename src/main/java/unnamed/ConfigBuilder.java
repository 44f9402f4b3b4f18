/*
 * The settings of a Markdown rendering setup while they are gathered; a null handler means the
 * default one is used (filled in before MarkdownConfig is made from it).
 */
package unnamed;

public final class ConfigBuilder {
    public Spacing spacing;
    public SpanFactories spanFactories;
    public Object syntaxHighlight;
    public Object linkResolver;
    public Object urlProcessor;
    public Object imageSizeResolver;
    public Object imageDestinationProcessor;
}
