package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class FilePathMapperTest {

    /** Kind 0 gives a walked file's path relative to the walk's base, and null outside it. */
    @Test
    public void walkedFileIsMappedRelativeToTheBase() {
        File base = new File("/data/files").getAbsoluteFile();
        FilePathMapper mapper = new FilePathMapper(base, (byte) 0);

        assertEquals(new File("acc1/config.yml"), mapper.apply(new File(base, "acc1/config.yml")));
        assertNull(mapper.apply(new File("relative/elsewhere")));
    }
}
