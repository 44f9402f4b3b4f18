/*
 * Checks that HighlightOnLayoutListener unregisters itself after one layout pass even when there
 * is no row it could tint. One RecyclerView has no layout manager; the other has a manager but no
 * child for position 5. Both listeners must be removed from the host view in call order, and the
 * RecyclerView's background stays unset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HighlightOnLayoutListenerTest {
    @Test
    public void unregistersItselfEvenWhenNothingCanBeTinted() {
        Context context = RuntimeEnvironment.getApplication();
        List<View.OnLayoutChangeListener> removed = new ArrayList<>();
        // The host records every listener removed from it, so the test sees each listener's
        // self-removal and its order.
        View host = new View(context) {
            @Override
            public void removeOnLayoutChangeListener(View.OnLayoutChangeListener l) {
                removed.add(l);
                super.removeOnLayoutChangeListener(l);
            }
        };
        RecyclerView noManager = new RecyclerView(context);
        RecyclerView noChild = new RecyclerView(context);
        noChild.setLayoutManager(new LinearLayoutManager(context));

        HighlightOnLayoutListener first = new HighlightOnLayoutListener(noManager, 0, new ExportPresenter());
        HighlightOnLayoutListener second = new HighlightOnLayoutListener(noChild, 5, new ExportPresenter());
        first.onLayoutChange(host, 0, 0, 0, 0, 0, 0, 0, 0);
        second.onLayoutChange(host, 0, 0, 0, 0, 0, 0, 0, 0);

        // Both listeners are removed in the order they ran, and noChild still has no background,
        // so no tint was applied.
        assertEquals(List.of(first, second), removed);
        assertNull(noChild.getBackground());
    }
}
