/*
 * Media kind of a daemon codec, read from its "CodecInfo.type" detail; any other value is
 * UNDEFINED.
 */
package unnamed;

public enum CodecType {
    AUDIO,
    VIDEO,
    UNDEFINED;

    public static CodecType fromDetail(String type) {
        if ("AUDIO".equals(type)) return AUDIO;
        if ("VIDEO".equals(type)) return VIDEO;
        return UNDEFINED;
    }
}
