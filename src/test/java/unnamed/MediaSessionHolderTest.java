/*
 * Builds MediaSessionHolder and checks how its parts are linked. The token wraps the platform
 * session's token and carries the holder's callback as its extra binder, and that callback points
 * back at the holder. A subclass can supply the platform session by overriding createSession.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.media.session.MediaSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The compat holder of a platform media session and its token. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionHolderTest {
    @Test
    public void tokenCarriesTheSessionTokenAndABinderBoundToTheHolder() {
        Context context = RuntimeEnvironment.getApplication();
        MediaSessionHolder holder = new MediaSessionHolder(context, "test");

        // The compat token wraps the token of the platform session held in mImpl.
        assertEquals(holder.mImpl.getSessionToken(), holder.mToken.inner);
        assertSame(holder.mCallback, holder.mToken.extraBinder);
        // The callback points back at its holder, so calls coming in through the binder can reach
        // the holder.
        assertSame(holder, holder.mCallback.session);
    }

    @Test
    public void createSessionOverrideSuppliesTheWrappedSession() {
        Context context = RuntimeEnvironment.getApplication();
        final MediaSession[] made = new MediaSession[1];
        // The constructor itself calls createSession, since made[0] is already set, and equal to
        // mImpl, when construction returns.
        MediaSessionHolder holder = new MediaSessionHolder(context, "test") {
            @Override
            public MediaSession createSession(Context c, String tag) {
                // The suffix gives the session a tag of its own, apart from the default one.
                made[0] = new MediaSession(c, tag + "-own");
                return made[0];
            }
        };

        assertSame(made[0], holder.mImpl);
        assertEquals(made[0].getSessionToken(), holder.mToken.inner);
    }
}
