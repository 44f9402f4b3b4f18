/*
 * Turns UTF-8 bytes into text: e decodes size bytes of buffer from index, rejecting malformed
 * input with InvalidProtocolBufferException.
 */
package unnamed;

public abstract class Utf8Codec {
    public abstract String e(int index, int size, byte[] buffer) throws InvalidProtocolBufferException;
}
