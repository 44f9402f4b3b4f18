/*
 * The finished settings of a Markdown rendering setup, copied from a ConfigBuilder.
 */
package unnamed;

/**
 * Takes the seven settings from a ConfigBuilder by reference once, at construction; later
 * reassignments of the builder's fields do not reach this config, while any changes made inside
 * the shared objects themselves show through here.
 */
public final class MarkdownConfig {
    public final Spacing spacing;
    public final SpanFactories spanFactories;
    public final Object syntaxHighlight;
    public final Object linkResolver;
    public final Object urlProcessor;
    public final Object imageSizeResolver;
    public final Object imageDestinationProcessor;

    public MarkdownConfig(ConfigBuilder builder) {
        this.spacing = builder.spacing;
        this.spanFactories = builder.spanFactories;
        this.syntaxHighlight = builder.syntaxHighlight;
        this.linkResolver = builder.linkResolver;
        this.urlProcessor = builder.urlProcessor;
        this.imageSizeResolver = builder.imageSizeResolver;
        this.imageDestinationProcessor = builder.imageDestinationProcessor;
    }
}
