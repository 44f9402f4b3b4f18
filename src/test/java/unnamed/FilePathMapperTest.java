package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class FilePathMapperTest {

    /** Kind 0 holds a restored file and gives its path relative to each root it is applied to, null outside it. */
    @Test
    public void fileIsMappedRelativeToEachRoot() {
        File root = new File("/data/files").getAbsoluteFile();
        FilePathMapper mapper = new FilePathMapper(new File(root, "config/dring.yml"), (byte) 0);

        assertEquals(new File("config/dring.yml"), mapper.apply(root));
        assertNull(mapper.apply(new File("relative/elsewhere")));
    }
}
