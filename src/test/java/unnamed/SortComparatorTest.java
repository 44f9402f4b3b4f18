/*
 * Sorts plain lists with SortComparator built in three ways, each checked against a fixed expected
 * order. Key extractors are applied in turn, a two-argument Scorer is used under several kind
 * bytes, and a Rect orders Size values by how close they are to its dimensions. Robolectric
 * supplies the Android Rect and Size classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The orderings SortComparator offers: by keys in turn, by a scoring function, and sizes by closeness. */
@RunWith(RobolectricTestRunner.class)
public class SortComparatorTest {
    @Test
    public void ordersByEachKeyInTurn() {
        ContactLoader length = it -> ((String) it).length();
        ContactLoader text = it -> it;
        List<String> names = new ArrayList<>(Arrays.asList("carol", "bob", "al", "ann"));

        // Length is compared first; ann and bob tie at three letters, so the text key puts ann
        // before bob, giving al, ann, bob, carol.
        names.sort(new SortComparator(new ContactLoader[] {length, text}, (byte) 0));

        assertEquals(Arrays.asList("al", "ann", "bob", "carol"), names);
    }

    @Test
    public void aScoringFunctionDecidesTheOrder() {
        Scorer reverse = (a, b) -> ((String) b).compareTo((String) a);
        // Kinds 1, 2 and 4 all leave the order to the scorer, which reverses natural string order.
        for (byte kind : new byte[] {1, 2, 4}) {
            List<String> names = new ArrayList<>(Arrays.asList("a", "c", "b"));
            names.sort(new SortComparator(reverse, kind));
            assertEquals(Arrays.asList("c", "b", "a"), names);
        }
    }

    @Test
    public void sizesClosestToTheRectComeFirst() {
        List<Size> sizes = new ArrayList<>(Arrays.asList(new Size(640, 480), new Size(1920, 1080), new Size(1280, 720)));

        // 1920x1080 matches the rect exactly and comes first, followed by 1280x720 and then
        // 640x480.
        sizes.sort(new SortComparator(new Rect(0, 0, 1920, 1080), (byte) 5));

        assertEquals(Arrays.asList(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)), sizes);
    }
}
