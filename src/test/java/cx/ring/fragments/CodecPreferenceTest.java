/*
 * Checks the codec preference bound to the pref_codecs layout. The list is filled from the
 * preference's adapter, and each item click flips that codec's checked flag and passes the ids of
 * the checked codecs to the change listener. The codec type is taken from the details map. A
 * second test checks that the item click listener shows the holder's container for one position
 * and hides it for another.
 */
package cx.ring.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.preference.PreferenceViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cx.ring.R;
import unnamed.Codec;
import unnamed.CodecHolder;
import unnamed.CodecItemClickListener;
import unnamed.CodecType;

@RunWith(RobolectricTestRunner.class)
public class CodecPreferenceTest {

    /**
     * Builds a codec from its id, a details map holding a name and a type string, and its active
     * flag.
     */
    private static Codec codec(long id, String name, String type, boolean active) {
        Map<String, String> details = new HashMap<>();
        details.put("CodecInfo.name", name);
        details.put("CodecInfo.type", type);
        return new Codec(id, details, active);
    }

    @Test
    public void clickingACodecTogglesItAndStoresTheActiveList() {
        Context context = RuntimeEnvironment.getApplication();
        CodecPreference preference = new CodecPreference(context);
        preference.codecAdapter.codecs.addAll(Arrays.asList(codec(1, "opus", "AUDIO", true), codec(2, "G722", "AUDIO", false)));
        List<Object> stored = new ArrayList<>();
        // Every value sent to the change listener is recorded in order, so the final assert sees
        // the whole sequence.
        preference.setOnPreferenceChangeListener((p, value) -> stored.add(value));

        View view = LayoutInflater.from(context).inflate(R.layout.pref_codecs, new FrameLayout(context), false);
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(view));
        ListView list = view.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        // Position 1, id 2, checks G722, so the listener gets ids [1, 2]. Clicking position 0 then
        // unchecks opus and leaves [2].
        list.getOnItemClickListener().onItemClick(list, null, 1, 2);
        assertTrue(preference.codecAdapter.getItem(1).checked);
        list.getOnItemClickListener().onItemClick(list, null, 0, 1);
        assertFalse(preference.codecAdapter.getItem(0).checked);
        assertEquals(Arrays.asList(Arrays.asList(1L, 2L), Arrays.asList(2L)), stored);
        // The type string AUDIO is read as CodecType.AUDIO.
        assertEquals(CodecType.AUDIO, preference.codecAdapter.getItem(0).type);
    }

    @Test
    public void onlyTheSpecificTypeShowsTheCodecContainer() {
        View container = new View(RuntimeEnvironment.getApplication());
        CodecItemClickListener listener = new CodecItemClickListener(new CodecHolder(container), (byte) 0);
        // Position 1 leaves the container visible, and position 0 sets it to GONE.
        listener.onItemClick(null, null, 1, 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        listener.onItemClick(null, null, 0, 0);
        assertEquals(View.GONE, container.getVisibility());
    }
}
