/*
 * Opens the conversation details screen for a newly started group of a daemon account and fires
 * ConversationActionListener with each action code. setUp creates the account and conversation and
 * waits until the account service has filed the conversation. It then builds the activity from an
 * intent carrying the account id and swarm URI. Each test builds a listener with one code, calls
 * onClick, and checks the activity's state or the activity and permission request that Robolectric
 * recorded.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import cx.ring.client.ConversationDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import net.valdedor.daemon.JamiService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Executors;

import kotlin.UninitializedPropertyAccessException;

@RunWith(RobolectricTestRunner.class)
public class ConversationActionListenerTest {
    private ConversationDetailsActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        AccountService service = cx.ring.application.ApplicationHolder.instance.mAccountService;
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String group = JamiService.startConversation(alice);
        // Polls up to 500 times with a 5 ms sleep, about 2.5 seconds, running main-looper messages
        // each time, because the account and its swarm are reported asynchronously.
        for (int i = 0; i < 500 && (service.getAccount(alice) == null || service.getAccount(alice).getSwarm(group) == null); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        android.content.Intent intent = new android.content.Intent().putExtra(IntentParser.KEY_ACCOUNT_ID, alice)
                .putExtra(IntentParser.KEY_CONVERSATION_URI, "swarm:" + group);
        activity = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        // The screen gets a ConversationFileCache on its own single-thread executor. The test that
        // sets this field to null shows that the camera code needs it.
        activity.mDeviceRuntimeService = new ConversationFileCache(activity, Executors.newSingleThreadScheduledExecutor(), null);
    }

    @org.junit.After
    public void tearDown() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    private void click(int type) {
        // The view passed to onClick is null, so only the code chosen at construction decides the
        // action.
        new ConversationActionListener(activity, (byte) type).onClick(null);
    }

    /** Any code outside 0 to 4 clears the conversation's photo. */
    @Test
    public void unknownCodeClearsThePhoto() {
        activity.updatePhoto("content://photo", false);
        // Code 9 lies outside 0 to 4, so the photo set just before is cleared and marked as
        // changed.
        click(9);
        assertNull(activity.photo);
        assertTrue(activity.photoChanged);
    }

    @Test
    public void backCodeFinishesTheScreen() {
        click(0);
        assertTrue(activity.isFinishing());
    }

    /** The camera opens at once with the permission; without it both permissions are asked with code 113. */
    @Test
    public void cameraCodeOpensCameraOrAsksForPermission() {
        ShadowActivity shadow = shadowOf(activity);
        click(1);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(113, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Clearing the started activities makes the next read return only what the second click
        // starts.
        shadow.clearNextStartedActivities();

        // Granting only CAMERA is enough for the second click to start the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(1);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
    }

    @Test(expected = UninitializedPropertyAccessException.class)
    public void cameraCodeWithoutRuntimeServiceFails() {
        activity.mDeviceRuntimeService = null;
        click(1);
    }

    /** The pick code launches the image-only media picker. */
    @Test
    public void pickCodeLaunchesTheImagePicker() {
        click(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", started.getType());
    }
}
