/*
 * Joins the bytes of an array into one string, each byte turned into text by a function.
 */
package unnamed;

public final class ByteFormat {
    private ByteFormat() {
    }

    /**
     * Each byte is passed to transform and the results are joined with separator. defaults is the
     * mask of parameters left at their default (no prefix, postfix or limit); none is supported, so
     * it does not change the result.
     */
    public static String join(byte[] bytes, CharSequence separator, OneArgFunction transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0)
                sb.append(separator);
            sb.append(transform.f(bytes[i]));
        }
        return sb.toString();
    }
}
