package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class QuirkRegistryTest {
    public static final class ForcedQuirk implements Quirk {
    }

    public static final class DisabledQuirk implements Quirk {
    }

    @After
    public void restoreDefaults() {
        StateRegistry.INSTANCE.observers.set(new QuirkSettings(true, Collections.emptySet(), Collections.emptySet()));
    }

    @Test
    public void quirkListsFollowTheSettings() {
        // Loading the two holders registers them; they start with the default (empty) list.
        assertNotNull(ServiceBootstrap.quirks);
        assertNotNull(PreviewRegistry.instance);

        StateRegistry.INSTANCE.observers.set(new QuirkSettings(true,
                new HashSet<>(List.of(ForcedQuirk.class, DisabledQuirk.class)),
                new HashSet<>(List.of(DisabledQuirk.class))));

        // A quirk forced both on and off stays off; both holders get the new list.
        assertNotNull(PreviewRegistry.instance.get(ForcedQuirk.class));
        assertNull(PreviewRegistry.instance.get(DisabledQuirk.class));
        assertEquals(1, ServiceBootstrap.quirks.items.size());
    }
}
