/*
 * Tests ImageUriLoader.call for a file Uri. Kind 0 copies the bytes into the cache directory and
 * returns the new File. Kind 1 decodes the image into a Bitmap, scaled down when it is large.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageUriLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Kind 0 copies the content into the cache directory under the Uri's last path segment. */
    @Test
    public void copiesTheContentIntoTheCache() throws Exception {
        File dir = new File(context.getFilesDir(), "picked");
        dir.mkdirs();
        File source = new File(dir, "notes.txt");
        Files.write(source.toPath(), "hello".getBytes(StandardCharsets.UTF_8));

        // For kind 0 call returns the copied File, hence the cast.
        File copy = (File) new ImageUriLoader(context, Uri.fromFile(source), (byte) 0).call();

        assertEquals(new File(context.getCacheDir(), "notes.txt"), copy);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(copy.toPath()));
    }

    /** Any other kind decodes the image, downsampled when a side exceeds 1024. */
    @Test
    public void decodesLargeImagesDownsampled() throws Exception {
        File image = new File(context.getFilesDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // 2048 × 1000 makes the wide side twice the 1024 bound.
            Bitmap.createBitmap(2048, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap bitmap = (Bitmap) new ImageUriLoader(context, Uri.fromFile(image), (byte) 1).call();

        // 2048 / 2 = 1024 and 1000 / 2 = 500, so both sides shrink by the same factor of 2 and the
        // aspect ratio holds.
        assertEquals(1024, bitmap.getWidth());
        assertEquals(500, bitmap.getHeight());
    }
}
