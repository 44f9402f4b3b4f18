/*
 * A resource holding encoded image bytes; its size is their length and recycling it frees
 * nothing, the array is left to the garbage collector.
 */
package unnamed;

public final class ByteArrayResource implements ResourceHolder {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Object get() {
        return bytes;
    }
}
