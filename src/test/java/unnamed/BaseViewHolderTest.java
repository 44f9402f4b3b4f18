/*
 * Tests BaseViewHolder, a Leanback Presenter base, through a CardPresenter subclass that only
 * creates CardItemHolder views around an ImageCardView. Recycling disposes a holder's content,
 * detaching ends its children's running animations, and get reads an ItemAlignmentFacet from the
 * presenter's cache.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ItemAlignmentFacet;
import androidx.leanback.widget.Presenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseViewHolderTest {
    private static final class CardPresenter extends BaseViewHolder {
        @Override
        public void bindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        }

        @Override
        public Presenter.ViewHolder createViewHolder(ViewGroup viewGroup) {
            return new CardItemHolder(new ImageCardView(viewGroup.getContext()));
        }
    }

    private static Context context() {
        // Wraps the application in the Leanback theme, under which the ImageCardView is created.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.leanback.R.style.Theme_Leanback);
    }

    @Test
    public void recycledCardDisposesItsContent() {
        CardPresenter presenter = new CardPresenter();
        CardItemHolder holder = (CardItemHolder) presenter.createViewHolder(new FrameLayout(context()));
        boolean[] disposed = {false};
        holder.content.add(new Disposable2() {
            @Override public void dispose() { disposed[0] = true; }
            @Override public boolean isDisposed() { return disposed[0]; }
        });
        // Recycling disposes each added Disposable2 and empties the content collection.
        presenter.onViewRecycled(holder);
        assertTrue(disposed[0]);
        assertEquals(0, holder.content.size());

        try {
            // A holder that is not a CardItemHolder makes onViewRecycled throw ClassCastException.
            presenter.onViewRecycled(new PlaceholderViewHolder(new View(context())));
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void detachCancelsRunningChildAnimations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View first = new View(activity);
        View second = new View(activity);
        parent.addView(first);
        parent.addView(second);
        activity.setContentView(parent);
        // A running property animation gives the view, and so its parent, transient state.
        first.animate().translationX(100f).setDuration(10).start();
        second.animate().translationX(100f).setDuration(10).start();
        assertTrue(parent.hasTransientState());

        // Detaching reaches both children of the wrapped parent; after a second of looper time
        // their translations are 0 rather than 100, and the transient state is gone.
        new CardPresenter().onViewDetached(new PlaceholderViewHolder(parent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, first.getTranslationX(), 0f);
        assertEquals(0f, second.getTranslationX(), 0f);
        assertFalse(parent.hasTransientState());
    }

    @Test
    public void getReadsTheAlignmentFacetFromTheCache() {
        CardPresenter presenter = new CardPresenter();
        // With no cache set, get returns null.
        assertNull(presenter.get());
        ItemAlignmentFacet facet = new ItemAlignmentFacet();
        // A one-entry cache keyed by the facet's class.
        presenter.cache = new MenuItemCache(1);
        presenter.cache.put(ItemAlignmentFacet.class, facet);
        assertSame(facet, presenter.get());
    }
}
