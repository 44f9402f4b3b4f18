/*
 * The options an image is decoded or encoded with.
 */
package unnamed;

public final class DecodeOptions {
}
