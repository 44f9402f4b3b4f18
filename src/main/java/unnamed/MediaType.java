/*
 * Distinguishes audio media from video media; the declaration order fixes the ordinals.
 */
package unnamed;

public enum MediaType {
  AUDIO,
  VIDEO;
}
