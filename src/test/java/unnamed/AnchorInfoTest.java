/*
 * Tests AnchorInfo, which holds an adapter position and a pixel coordinate for a linear list
 * layout. Each test builds a real RecyclerView of twenty 100-pixel rows in a 400-wide window. It
 * gives the anchor a vertical OrientationHelper over that layout manager and then checks which
 * edge of a child the anchor takes. Both tests attach the helper before any assign call, and the
 * second test changes the list height between layouts to see how the anchor treats space that
 * shrank.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnchorInfoTest {
    /**
     * Exact measure specs followed by a layout at the origin give children real positions; the
     * width stays at 400 and only the height varies, so a second call with a new height changes
     * the helper's total space.
     */
    private static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, height);
    }

    private static RecyclerView list() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Every row is a plain View 100 pixels tall, so child i spans i*100 to i*100+100 and a
        // 1000-pixel list shows ten rows.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        layout(list, 1000);
        return list;
    }

    @Test
    public void anchorTakesTheChildEdgeFacingTheLayoutDirection() {
        RecyclerView list = list();
        AnchorInfo anchor = new AnchorInfo();
        // A fresh anchor is unset: position -1 and coordinate Integer.MIN_VALUE.
        assertEquals(-1, anchor.position);
        assertEquals(Integer.MIN_VALUE, anchor.coordinate);
        anchor.helper = OrientationHelper.createVerticalHelper(list.getLayoutManager());

        View third = list.getChildAt(2);
        // Laying out from the start, the anchor takes the child's top edge: the third child (index
        // 2) spans 200 to 300, giving 200.
        anchor.assignFromView(third, 2);
        assertEquals(2, anchor.position);
        assertEquals(200, anchor.coordinate);

        anchor.layoutFromEnd = true;
        // With layoutFromEnd the same child gives its bottom edge, 300.
        anchor.assignFromView(third, 2);
        assertEquals(300, anchor.coordinate);
        // With no child, assignCoordinate from the end takes the helper's end edge, the full
        // 1000-pixel height.
        anchor.assignCoordinate();
        assertEquals(1000, anchor.coordinate);
    }

    @Test
    public void shrunkenSpaceKeepsTheEndMarginTheChildHadBefore() {
        RecyclerView list = list();
        AnchorInfo anchor = new AnchorInfo();
        anchor.helper = OrientationHelper.createVerticalHelper(list.getLayoutManager());
        // onLayoutComplete records the current total space (1000), and the relayout at 950 is
        // measured against it: 950 - 1000 = -50.
        anchor.helper.onLayoutComplete();
        layout(list, 950);
        assertEquals(-50, anchor.helper.getTotalSpaceChange());

        // The ninth child ended 100 before the old end (1000); it keeps that margin to the new
        // end (950).
        anchor.layoutFromEnd = true;
        anchor.assignFromView(list.getChildAt(8), 8);
        assertEquals(850, anchor.coordinate);
    }
}
