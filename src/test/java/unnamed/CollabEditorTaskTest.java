/*
 * Tests CollabEditorTask, a Runnable on CollabEditorActivity whose byte picks its job. Kind 0
 * reads the payload as a JSON format report and updates the editor toolbar. Kind 1 appends the
 * payload to the activity's pendingItems. Reports that are not JSON, or that lack a formats
 * object, leave the activity's font family and default size unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import cx.ring.client.CollabEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollabEditorTaskTest {

    /**
     * Builds an EditorBinding from plain buttons under a MaterialComponents theme, which
     * MaterialButton needs; the remaining slots are null.
     */
    private static EditorBinding binding(Context activity) {
        Context context = new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ImageButton[] tools = new ImageButton[11];
        for (int i = 0; i < tools.length; i++) {
            tools[i] = new ImageButton(context);
        }
        return new EditorBinding(new LinearLayout(context), null, null, new ImageButton(context), null, null,
                tools[0], tools[1], tools[2], new MaterialButton(context), new MaterialButton(context), tools[3], tools[4],
                tools[5], tools[6], tools[7], new MaterialButton(context), tools[8], tools[9], tools[10],
                null, null, null, null, null, null);
    }

    /** A report that is no JSON, or has no formats, changes nothing. */
    @Test
    public void ignoresBadReports() {
        CollabEditorActivity activity = Robolectric.buildActivity(CollabEditorActivity.class).get();
        activity.binding = binding(activity);
        // A payload that is not JSON at all.
        new CollabEditorTask(activity, "not json", (byte) 0).run();
        // Valid JSON without formats, so even its defaultSize is not applied.
        new CollabEditorTask(activity, "{\"defaultSize\":20}", (byte) 0).run();
        assertEquals("", activity.lastFontFamily);
        assertEquals(0, activity.defaultFontSize);
    }

    /** Any other kind queues the payload. */
    @Test
    public void queuesThePayload() {
        CollabEditorActivity activity = Robolectric.buildActivity(CollabEditorActivity.class).get();
        // Queuing needs neither a binding nor setup.
        new CollabEditorTask(activity, "insertText", (byte) 1).run();
        assertEquals(1, activity.pendingItems.size());
        assertEquals("insertText", activity.pendingItems.get(0));
    }

    /** A format report reaches the opened editor's toolbar: toggles, style, size and alignment. */
    @Test
    public void formatReportUpdatesTheToolbar() {
        // Account, conversation and document extras, so setup() opens the editor with its real
        // binding.
        Intent intent = new Intent().putExtra(IntentParser.KEY_ACCOUNT_ID, "acc")
                .putExtra(IntentParser.KEY_CONVERSATION_URI, "swarm:abc")
                .putExtra("cx.ring.collab.DOCUMENT_ID", "doc");
        CollabEditorActivity activity = Robolectric.buildActivity(CollabEditorActivity.class, intent).setup().get();
        // Traced: bold true selects the first tool, and list ordered selects the seventh but not
        // the fifth. Header 1 shows Heading 1 and size 10.5 shows 10.5. With no font key the
        // family reads Default font, and align center sets the alignment description.
        new CollabEditorTask(activity, "{\"formats\":{\"bold\":true,\"list\":\"ordered\",\"header\":1,"
                + "\"size\":10.5,\"align\":\"center\"}}", (byte) 0).run();
        EditorBinding b = activity.binding;
        assertTrue(b.firstToolButton.isSelected());
        assertEquals(false, b.fifthToolButton.isSelected());
        assertTrue(b.seventhToolButton.isSelected());
        assertEquals("Heading 1", b.styleButton.getText().toString());
        assertEquals("10.5", b.fontSizeButton.getText().toString());
        assertEquals("Default font", b.fontFamilyButton.getText().toString());
        assertEquals("Alignment: Center", b.alignButton.getContentDescription().toString());
    }
}
