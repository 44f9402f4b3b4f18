/*
 * Picks one UTF-8 codec when the class loads and computes how many bytes a string takes in UTF-8.
 * The codec variant depends on whether unsafe array and buffer access are both available while not
 * running on Android.
 */
package unnamed;

public abstract class Utf8Encoding {
    public static final Utf8Codec IMPL;

    static {
        Utf8Codec codec;
        if (UnsafeAccess.arraysSupported && UnsafeAccess.buffersSupported && !AndroidPlatform.isAndroid()) {
            codec = new Utf8Decoder((byte) 1);
        } else {
            codec = new Utf8Decoder((byte) 0);
        }
        IMPL = codec;
    }

    public static int encodedLength(String str) {
        long j;
        int length = str.length();
        int i = 0;
        // Skips the ASCII prefix; each of those chars is already counted once by starting the
        // total at the string length.
        while (i < length && str.charAt(i) < '\u0080') {
            i++;
        }
        int i2 = length;
        while (true) {
            if (i >= length) {
                break;
            }
            char charAt = str.charAt(i);
            if (charAt < '\u0800') {
                // Adds one more byte for chars from U+0080 to U+07FF, because (127 - c) is
                // negative exactly when c exceeds 127; for example "é" totals 1 + 1 = 2 bytes.
                i2 += (127 - charAt) >>> 31;
                i++;
            } else {
                int length2 = str.length();
                while (i < length2) {
                    char charAt2 = str.charAt(i);
                    if (charAt2 < '\u0800') {
                        i2 += (127 - charAt2) >>> 31;
                    } else {
                        // Chars from U+0800 up take 3 bytes. A valid surrogate pair gets 2 here
                        // plus its two base counts, giving 4, and its low half is skipped. A lone
                        // surrogate throws SurrogateException.
                        i2 += 2;
                        if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                            if (Character.codePointAt(str, i) >= 65536) {
                                i++;
                            } else {
                                throw new SurrogateException(i, length2);
                            }
                        }
                    }
                    i++;
                }
            }
        }
        j = ((long) i2) + 4294967296L;
        // A total below the char count means the int wrapped; the message adds 2^32 to report the
        // true length.
        if (i2 >= length) {
            return i2;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }
}
