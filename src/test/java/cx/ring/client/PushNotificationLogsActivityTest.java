package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.application.ApplicationHolder;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationLogsActivityTest {

    @Test
    public void testNotificationIsShownAndTheLogSaved() throws Exception {
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", "phone");
        details.put("Archive.password", "secret");
        JamiService.addAccount(details);
        // The home screen's menu opens the push logs screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            ApplicationHolder.instance.mExecutor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
        shadowOf(home).clickMenuItem(cx.ring.R.id.menu_push_logs);
        PushNotificationLogsActivity logs = Robolectric.buildActivity(PushNotificationLogsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup column = (ViewGroup) ((ViewGroup) logs.binding.root).getChildAt(0);

        column.getChildAt(1).performClick();
        NotificationManager manager = (NotificationManager) logs.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Test notification", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Files.write(logs.logFile.toPath(), "push received\n".getBytes());
        column.getChildAt(2).performClick();
        ShadowActivity.IntentForResult saver = shadowOf(logs).getNextStartedActivityForResult();
        Uri target = Uri.parse("content://docs/push.txt");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(logs.getContentResolver()).registerOutputStream(target, saved);
        shadowOf(logs).receiveResult(saver.intent, Activity.RESULT_OK, new Intent().setData(target));
        ShadowLooper.idleMainLooper();
        assertEquals("push received\n", saved.toString());
        TextView message = ((ViewGroup) logs.binding.root).findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("File saved", message.getText().toString());
    }
}
