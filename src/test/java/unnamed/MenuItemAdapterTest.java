/*
 * MenuItemAdapter turns a MenuBuilder's visible items into list rows. Each row is inflated from
 * the appcompat popup item layout and shows its item's title. The group divider is visible only
 * when an item's group differs from the one before. Hidden items drop out after
 * notifyDataSetChanged.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuItemAdapterTest {
    @Test
    public void rowsShowTheMenuItemsWithADividerWhereTheGroupChanges() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The appcompat theme is set before any row is inflated, since the popup item layout needs
        // it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        MenuBuilder menu = new MenuBuilder(activity);
        // Two items in group 1 and one in group 2, ordered 0 to 2, so the group changes between
        // Share and Delete.
        menu.add(1, 10, 0, "Copy");
        menu.add(1, 11, 1, "Share");
        menu.add(2, 12, 2, "Delete");
        menu.setGroupDividerEnabled(true);

        MenuItemAdapter adapter = new MenuItemAdapter(menu, LayoutInflater.from(activity), false,
                androidx.appcompat.R.layout.abc_popup_menu_item_layout);
        // -1 means no item is checked.
        assertEquals(-1, adapter.checkedPosition);
        assertEquals(3, adapter.getCount());
        assertEquals("Share", adapter.getItem(1).getTitle().toString());

        FrameLayout parent = new FrameLayout(activity);
        ListMenuItemView second = (ListMenuItemView) adapter.getView(1, null, parent);
        assertEquals("Share", ((android.widget.TextView) second.findViewById(androidx.appcompat.R.id.title)).getText().toString());
        View divider = second.findViewById(androidx.appcompat.R.id.group_divider);
        // Share is in the same group as Copy, so its divider stays hidden.
        assertEquals(View.GONE, divider.getVisibility());
        ListMenuItemView third = (ListMenuItemView) adapter.getView(2, null, parent);
        // Delete starts group 2, so its divider is shown.
        assertEquals(View.VISIBLE, third.findViewById(androidx.appcompat.R.id.group_divider).getVisibility());

        // An item made invisible drops out of the rows once the adapter is told.
        menu.findItem(11).setVisible(false);
        adapter.notifyDataSetChanged();
        // With Share hidden there are 2 rows, and Delete moves up to position 1.
        assertEquals(2, adapter.getCount());
        assertEquals("Delete", adapter.getItem(1).getTitle().toString());
    }
}
