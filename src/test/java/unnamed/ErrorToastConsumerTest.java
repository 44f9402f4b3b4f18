/*
 * Exercises ErrorToastConsumer, built with the byte 3, around a conversation fragment attached to
 * a Robolectric activity. Used as a function, it turns a picked file into a Completable that hands
 * the file to the presenter's exported stream. Used as a consumer of errors, it shows a toast with
 * the string error_unhandled_error.
 */
package unnamed;

import cx.ring.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.observers.TestObserver;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorToastConsumerTest {
    /**
     * commitNow attaches the fragment before this returns, so getString and the toast have a live
     * context. The Navigator2 assigned here supplies the exported stream that the tests observe.
     */
    private static ExportPresenter shownConversation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExportPresenter fragment = new ExportPresenter();
        fragment.presenter = new Navigator2(null);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "conversation").commitNow();
        return fragment;
    }

    @Test
    public void aPickedFileGoesToThePresenter() throws Exception {
        ExportPresenter fragment = shownConversation();
        // The observer is attached before apply, so the file sent when the Completable runs is
        // recorded.
        TestObserver<File> exported = fragment.presenter.exported.test();
        File file = new File("/tmp/picked.jpg");

        ((io.reactivex.Completable) new ErrorToastConsumer(fragment, (byte) 3).apply(file)).test().assertComplete();

        exported.assertValue(file);
    }

    @Test
    public void aFailedPickShowsAToast() {
        ExportPresenter fragment = shownConversation();

        new ErrorToastConsumer(fragment, (byte) 3).accept(new java.io.IOException("unreadable"));

        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(fragment.getString(R.string.error_unhandled_error), ShadowToast.getTextOfLatestToast());
    }
}
