/*
 * Drives plugin handling end to end through the app's UI and JamiService. Before each test the
 * daemon state is reset, and plugin archives are built as zip files in a temporary folder. The
 * first test installs archives through the plugin settings' add button and file picker, then
 * toggles and inspects the installed plugin. The second test loads a plugin directly and toggles
 * its chat handler for one conversation. waitFor, show and row pump the main looper or lay out
 * lists so that asynchronous results and view holders reach the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plugins: installed from a file into the daemon stand-in, turned on and off, and their chat handlers per conversation. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void freshDaemon() {
        // Each test starts from a fresh daemon, so plugins installed or loaded by one test do not
        // leak into the next.
        DaemonTestSupport.freshDaemon();
    }

    /**
     * Writes a zip with a manifest.json holding the given text, or no manifest when manifest is
     * null, plus an empty data/icon.svg entry in every case; the null case builds the refused
     * archive.
     */
    private File archive(String fileName, String manifest) throws Exception {
        File file = folder.newFile(fileName);
        // try-with-resources closes the zip, which writes its central directory before anything
        // reads the file.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            if (manifest != null) {
                zip.putNextEntry(new ZipEntry("manifest.json"));
                zip.write(manifest.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            zip.putNextEntry(new ZipEntry("data/icon.svg"));
            zip.closeEntry();
        }
        return file;
    }

    /**
     * Checks the condition up to 300 times, idling the main looper before each check and sleeping
     * 10 ms after a miss, roughly 3 s, then fails with "timed out"; idling first lets posted
     * results land before the check.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * commitNow attaches the fragment to a new activity's content view synchronously, so its view
     * exists on return; the idle then runs work the fragment posted while starting.
     */
    private static <T extends Fragment> T show(T fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, here at 1000 by
     * 2000, so without these calls findViewHolderForAdapterPosition would return null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The launcher's Settings, then its Plugins button: the app's plugin settings. */
    private static PluginListFragment openPluginSettings() {
        // Path through the UI: the settings menu item puts the settings screen into home_fragment,
        // its plugins entry puts the plugins screen there, and the list fragment is that screen's
        // child in plugin_settings_container.
        cx.ring.client.HomeActivity home = Robolectric.buildActivity(cx.ring.client.HomeActivity.class).setup().get();
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_settings));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment settings = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        settings.requireView().findViewById(R.id.settings_plugins).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment plugins = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        return (PluginListFragment) plugins.getChildFragmentManager().findFragmentById(R.id.plugin_settings_container);
    }

    /** The list's add button picks a file; the picker gives back archive. */
    private static void install(PluginListFragment fragment, File archive) {
        fragment.requireView().findViewById(R.id.button_add_plugin).performClick();
        FragmentActivity activity = fragment.requireActivity();
        // The click must have started an ACTION_GET_CONTENT picker for a result; receiveResult
        // hands back archive's file URI as if the user had picked it, which starts the import.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archive)));
    }

    @Test
    public void aPluginArchiveIsInstalledFromThePluginSettingsAndShowsItsDetails() throws Exception {
        PluginListFragment fragment = openPluginSettings();

        // A file with no manifest is refused.
        install(fragment, archive("broken.jpl", null));
        // The import runs behind a progress dialog, so waiting for the dialog to close is waiting
        // for the import to end.
        waitFor(() -> !fragment.progressDialog.isShowing());
        assertTrue(JamiService.getInstalledPlugins().isEmpty());
        // The refusal appears as Snackbar text in the fragment's view, which can arrive after the
        // dialog closes, so it is waited for separately.
        waitFor(() -> fragment.requireView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView refused = fragment.requireView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(fragment.getString(R.string.extension_import_error), refused.getText().toString());

        install(fragment, archive("notes.jpl", "{\"name\":\"notes\",\"chatHandlers\":[\"Translator\"]}"));
        // Only the second archive, which has a manifest, yields a list item; its name comes from
        // the manifest's "name".
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        PluginInfo plugin = (PluginInfo) fragment.adapter.items.get(0);
        assertEquals("notes", plugin.name);
        // Installing also loads the plugin: its path is in the loaded set, and a toast names it.
        assertTrue(JamiService.getLoadedPlugins().contains(plugin.path));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("notes"));

        RecyclerView list = fragment.requireView().findViewById(R.id.list_plugins);
        RecyclerView.ViewHolder holder = row(list, 0);
        ((CompoundButton) holder.itemView.findViewById(R.id.plugin_enabled)).setChecked(false);
        // Unchecking the row's switch unloads the plugin immediately, leaving no loaded plugins.
        assertTrue(JamiService.getLoadedPlugins().isEmpty());

        // Clicking the row opens a dialog whose message is "Installed in " followed by the
        // plugin's path.
        holder.itemView.performClick();
        assertEquals("Installed in " + plugin.path, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aChatHandlerIsTurnedOnForAConversation() throws Exception {
        // Installs directly through JamiService, skipping the UI; 0 is the result this test
        // expects.
        assertEquals(0, JamiService.installPlugin(archive("notes.jpl", "{\"name\":\"notes\",\"chatHandlers\":[\"Translator\"]}").getPath(), false));
        String path = JamiService.getInstalledPlugins().get(0);
        JamiService.loadPlugin(path);
        Bundle args = new Bundle();
        // The fragment reads the account id and conversation URI from its arguments under
        // IntentParser's keys.
        args.putString(IntentParser.KEY_ACCOUNT_ID, "acc");
        args.putString(IntentParser.KEY_CONVERSATION_URI, "swarm:abc");
        ChatHandlerFragment fragment = show(new ChatHandlerFragment(), args);

        RecyclerView list = fragment.requireView().findViewById(R.id.chat_handler_list);
        RecyclerView.ViewHolder holder = row(list, 0);
        assertEquals("Translator", ((TextView) holder.itemView.findViewById(R.id.plugin_name)).getText().toString());
        ((CompoundButton) holder.itemView.findViewById(R.id.plugin_enabled)).setChecked(true);
        // Checking the switch enables the handler for that conversation; the status is looked up
        // with "abc", the URI without its "swarm:" prefix, and holds one entry; unchecking empties
        // it again.
        assertEquals(1, JamiService.getChatHandlerStatus("acc", "abc").size());
        ((CompoundButton) holder.itemView.findViewById(R.id.plugin_enabled)).setChecked(false);
        assertTrue(JamiService.getChatHandlerStatus("acc", "abc").isEmpty());
    }
}
