/*
 * Tests ChatHandlerAdapter, which holds PluginInfo rows filtered by a text and binds a row's name,
 * checked state and icon into a PluginViewHolder. A filter removes non-matching rows from the
 * adapter's items list itself, and an empty filter keeps every row. Binding also records the bound
 * PluginInfo on the holder as selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatHandlerAdapterTest {
    /**
     * Builds a PluginInfo with just a name and a checked flag; its icon stays null unless set
     * afterwards.
     */
    private static PluginInfo plugin(String name, boolean checked) {
        PluginInfo info = new PluginInfo();
        info.name = name;
        info.checked = checked;
        return info;
    }

    @Test
    public void aFilterDropsNonMatchingHandlersForGood() {
        PluginInfo translator = plugin("Translator", false);
        // The lower-case filter "trans" still keeps "Translator", so the match here does not
        // depend on letter case; "Whisper" is dropped.
        ChatHandlerAdapter adapter = new ChatHandlerAdapter(new ArrayList(Arrays.asList(translator, plugin("Whisper", true))), null, "trans");

        assertEquals(1, adapter.getItemCount());
        assertSame(translator, adapter.items.get(0));
        // An empty filter keeps both rows.
        assertEquals(2, new ChatHandlerAdapter(new ArrayList(Arrays.asList(translator, plugin("Whisper", true))), null, "").getItemCount());
    }

    @Test
    public void bindShowsNameCheckAndIconWhenThereIsOne() {
        Context context = RuntimeEnvironment.getApplication();
        // A row holding an image, a text and a check box, from which PluginViewHolder takes its
        // icon, name and check box views.
        LinearLayout row = new LinearLayout(context);
        row.addView(new ImageView(context));
        row.addView(new TextView(context));
        row.addView(new CheckBox(context));
        PluginViewHolder holder = new PluginViewHolder(row, null);
        PluginInfo withIcon = plugin("Whisper", true);
        withIcon.icon = new ColorDrawable(0xff00ff00);
        ChatHandlerAdapter adapter = new ChatHandlerAdapter(new ArrayList(Arrays.asList(withIcon, plugin("Echo", false))), null, "");

        adapter.onBindViewHolder(holder, 0);
        assertEquals("Whisper", holder.nameView.getText().toString());
        assertTrue(holder.checkBox.isChecked());
        assertSame(withIcon, holder.selected);
        assertSame(withIcon.icon, holder.iconView.getDrawable());

        // Rebinding the same holder to a row with no icon must clear the drawable left by the
        // earlier bind.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Echo", holder.nameView.getText().toString());
        assertEquals(false, holder.checkBox.isChecked());
        assertNull(holder.iconView.getDrawable());
    }
}
