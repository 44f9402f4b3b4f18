package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cx.ring.application.ApplicationHolder;
import cx.ring.application.JamiApplicationFirebase;

/** The start: the manifest's Application, then its launcher Activity; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherComesUpUnderTheApplication() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), ApplicationHolder.instance);
        assertEquals(JamiApplicationFirebase.class, ApplicationHolder.instance.getClass());
        assertFalse(activity.isFinishing());
        assertEquals("Messenger", activity.getSupportActionBar().getTitle().toString());
        print(activity.getWindow().getDecorView(), "");
    }

    /** Prints the visible views, with their texts, as the screen shows them. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
