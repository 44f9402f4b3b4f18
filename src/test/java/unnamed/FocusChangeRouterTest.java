/*
 * Exercises FocusChangeRouter's three modes, chosen by its byte argument. Mode 0 handles focus on
 * a leanback SearchBar's text editor, mode 1 focus on its speech orb, and mode 2 forwards to a
 * SearchView's query-focus listener. The SearchBar tests inflate leanback's search fragment layout
 * in a Robolectric activity. They use LibraryFields to reach the bar's private editor, orb,
 * colours and auto-start flag, so the expected values come from the bar's own settings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.SearchBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** One focus listener standing in for leanback SearchBar's editor and speech-orb listeners and SearchView's. */
@RunWith(RobolectricTestRunner.class)
public class FocusChangeRouterTest {
    /**
     * The theme is set before the layout is inflated, because inflation reads attributes from it.
     */
    private static SearchBar searchBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.leanback.R.style.Theme_Leanback);
        // SearchBar finds its editor and orb when inflated, as in leanback's own search fragment.
        activity.setContentView(androidx.leanback.R.layout.lb_search_fragment);
        return activity.findViewById(androidx.leanback.R.id.lb_search_bar);
    }

    /**
     * Reads the private field by its name, so this depends on that name in the library.
     */
    private static EditText editor(SearchBar bar) {
        return (EditText) LibraryFields.read(bar, "mSearchTextEditor");
    }

    @Test
    public void editorFocusShowsAndHidesTheKeyboardAndRecolours() {
        SearchBar bar = searchBar();
        EditText editor = editor(bar);
        FocusChangeRouter router = new FocusChangeRouter(bar, (byte) 0);
        InputMethodManager imm = (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The router is called directly with the editor as the source, not through a real focus
        // change.
        router.onFocusChange(editor, true);
        // The main looper is idled first, so any work the router posted has run before the
        // keyboard is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(editor.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // leanback gives a focused bar outside voice mode its speech-mode text colour.
        assertEquals((int) (Integer) LibraryFields.read(bar, "mTextColorSpeechMode"), editor.getCurrentTextColor());

        // Losing focus hides the keyboard and restores the bar's normal text colour at once,
        // without idling.
        router.onFocusChange(editor, false);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals((int) (Integer) LibraryFields.read(bar, "mTextColor"), editor.getCurrentTextColor());
    }

    @Test
    public void speechOrbFocusStartsRecognitionOnlyOnceWhenAutoStartIsSet() {
        SearchBar bar = searchBar();
        AtomicInteger recognitions = new AtomicInteger();
        // The callback counts each recognition the bar starts, which lets the test detect a
        // second, unwanted start.
        bar.setSpeechRecognitionCallback(recognitions::incrementAndGet);
        View orb = (View) LibraryFields.read(bar, "mSpeechOrbView");
        FocusChangeRouter router = new FocusChangeRouter(bar, (byte) 1);

        // Auto-start is forced on through the private field. The check after the first focus reads
        // it false, showing the router consumed the flag.
        LibraryFields.write(bar, "mAutoStartRecognition", true);
        router.onFocusChange(orb, true);
        assertEquals(1, recognitions.get());
        assertTrue(bar.isRecognizing());
        assertFalse((Boolean) LibraryFields.read(bar, "mAutoStartRecognition"));

        router.onFocusChange(orb, false);
        assertFalse(bar.isRecognizing());
        // Refocusing after the flag was cleared must not start recognition again, so the count
        // stays at 1.
        router.onFocusChange(orb, true);
        assertEquals(1, recognitions.get());
    }

    @Test
    public void otherModesForwardToTheSearchViewsQueryFocusListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SearchView searchView = new SearchView(activity);
        // One-element arrays let the lambda record what it received, since captured locals must be
        // effectively final.
        View[] source = new View[1];
        boolean[] focus = new boolean[1];
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            source[0] = v;
            focus[0] = hasFocus;
        });

        // An unrelated view is passed as the source, yet the listener receives the SearchView, so
        // the router substitutes its own SearchView as the source.
        new FocusChangeRouter(searchView, (byte) 2).onFocusChange(new View(activity), true);
        assertSame(searchView, source[0]);
        assertTrue(focus[0]);
    }
}
