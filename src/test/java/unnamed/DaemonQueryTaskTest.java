package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.UintVect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaemonQueryTaskTest {

    /** The daemon stand-in's state outlives a test; each test's accounts end with it. */
    @After
    public void tearDown() {
        JamiService.fini();
    }

    /** Kind 1 lists every codec the daemon knows, flagged active only when the account uses it. */
    @Test
    public void codecListMarksOnlyActiveCodecs() {
        String accountId = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        UintVect all = JamiService.getCodecList();
        UintVect active = new UintVect();
        active.add(all.get(0));
        JamiService.setActiveCodecList(accountId, active);

        List<?> codecs = (List<?>) new DaemonQueryTask(accountId, (byte) 1).call();

        assertEquals(all.size(), codecs.size());
        Codec first = (Codec) codecs.get(0);
        assertEquals(all.get(0).longValue(), first.payload);
        assertTrue(first.checked);
        assertFalse(((Codec) codecs.get(1)).checked);
    }

    /** Other kinds return the first link in the text: schemes kept, bare hosts get https. */
    @Test
    public void firstLinkFoundInText() {
        assertEquals("HTTP://a.example.org/x", new DaemonQueryTask("see HTTP://a.example.org/x and b.example.com", (byte) 2).call());
        assertEquals("https://www.example.com", new DaemonQueryTask("go to www.example.com now", (byte) 2).call());
        assertNull(new DaemonQueryTask("no link here", (byte) 2).call());
    }

    /** A bare host right after '@' (a mail address) is skipped in favour of the next link. */
    @Test
    public void mailHostSkipped() {
        assertEquals("https://example.net", new DaemonQueryTask("mail bob@example.com or example.net", (byte) 2).call());
    }
}
