/*
 * Checks the delayed hover handling of a cascading popup: hovering an item of the outer menu waits
 * 200 ms on the main looper, then closes the inner menu while suppressClose is set and, for an
 * item with a submenu, performs that item on the outer menu.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredRunnableTest {
    @Test
    public void hoverInACascadeClosesTheInnerMenuAfterTheDelayAndOpensTheItemsSubmenu() {
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuBuilder outer = new MenuBuilder(RuntimeEnvironment.getApplication());
        MenuBuilder inner = new MenuBuilder(RuntimeEnvironment.getApplication());
        popup.entries.add(new MenuInfo(outer));
        popup.entries.add(new MenuInfo(inner));
        List<String> events = new ArrayList<>();
        // This proxy presenter on the inner menu logs each close with its close-all flag and
        // whether the popup was suppressing close at that moment; other calls get false, 0 or
        // null, so methods with primitive results still get a value.
        inner.addMenuPresenter((MenuPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MenuPresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCloseMenu")) {
                        events.add("closed all=" + args[1] + " suppressed=" + popup.suppressClose);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? false : type == int.class ? 0 : null;
                }));
        outer.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                events.add("performed " + item.getTitle());
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        SubMenu more = outer.addSubMenu("More");
        MenuItem plain = outer.add("Plain");

        MultiActionHandler hover = new MultiActionHandler(popup, (byte) 0);
        hover.onItemHoverEnter(outer, more.getItem());
        // At 199 ms nothing has happened yet; the next millisecond reaches the 200 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("closed all=false suppressed=true", "performed More"), events);
        // suppressClose is back to false once the delayed step has run.
        assertFalse(popup.suppressClose);

        // An item without a submenu only closes the inner menu; a later hover replaces a pending one.
        events.clear();
        hover.onItemHoverEnter(outer, more.getItem());
        hover.onItemHoverEnter(outer, plain);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // No "performed" entry: Plain has no submenu, and the pending hover on More never ran.
        assertEquals(List.of("closed all=false suppressed=true"), events);
    }
}
