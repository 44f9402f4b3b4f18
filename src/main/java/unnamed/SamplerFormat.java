/*
 * How a GL renderer samples its camera input: DEFAULT through the external texture's RGB
 * conversion, YUV reading the raw YUV values (for 10-bit HDR input).
 */
package unnamed;

public enum SamplerFormat {
    DEFAULT, YUV
}
