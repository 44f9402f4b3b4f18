/*
 * Maps an avatar bitmap to the text the profile update takes: its PNG bytes in Base64, without
 * line breaks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class Mapper2 implements Mapper {
    public static final Mapper2 INSTANCE = new Mapper2();

    private Mapper2() {
    }

    @Override
    public Object apply(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
