/*
 * Turns a decoded image resource into another resource (for example a bitmap into its encoded
 * bytes), with the options of the load.
 */
package unnamed;

public interface ImageTranscoder {
    ResourceHolder transcode(ResourceHolder resource, DecodeOptions options);
}
