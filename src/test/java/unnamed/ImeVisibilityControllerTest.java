/*
 * Tests ImeVisibilityController and ToolbarWidthListener. The controller drives the keyboard
 * through a WindowInsetsController, so the test records every call made on one and checks the
 * exact order. ToolbarWidthListener leaves a toolbar's width alone when its flag is false and sets
 * it to MATCH_PARENT when the flag is true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImeVisibilityControllerTest {

    /**
     * A dynamic proxy records each call as the method name, plus ":" and the value when the first
     * argument is an Integer, and returns null.
     */
    private static WindowInsetsController recording(List<String> calls) {
        return (WindowInsetsController) Proxy.newProxyInstance(WindowInsetsController.class.getClassLoader(),
                new Class<?>[] {WindowInsetsController.class}, (proxy, method, args) -> {
                    // args is null for no-argument methods, and listener arguments are not
                    // Integers, so those calls record only the name.
                    String arg = args != null && args[0] instanceof Integer ? ":" + args[0] : "";
                    calls.add(method.getName() + arg);
                    return null;
                });
    }

    @Test
    public void hideAndShowGoThroughTheInsetsController() {
        List<String> calls = new ArrayList<>();
        ImeVisibilityController controller = new ImeVisibilityController(null, (byte) 0);
        // The controller is built with a null first argument and given the recording controller
        // directly.
        controller.insetsController = recording(calls);
        controller.hideKeyboard();
        controller.focusView();
        int ime = WindowInsets.Type.ime();
        // hideKeyboard then focusView must give four calls in this order: a controllable-insets
        // listener added and removed, the ime type hidden, then shown.
        assertEquals(List.of("addOnControllableInsetsChangedListener", "removeOnControllableInsetsChangedListener",
                "hide:" + ime, "show:" + ime), calls);
    }

    @Test
    public void toolbarListenerFillsWidthOnlyWhenAskedTo() {
        Toolbar bar = new Toolbar(RuntimeEnvironment.getApplication());
        bar.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        // With the flag false the width stays at the 100 set above.
        new ToolbarWidthListener(null, false, bar).onStateChanged(null);
        assertEquals(100, bar.getLayoutParams().width);
        new ToolbarWidthListener(null, true, bar).onStateChanged(null);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bar.getLayoutParams().width);
    }
}
