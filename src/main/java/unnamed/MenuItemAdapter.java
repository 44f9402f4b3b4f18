/*
 * List adapter over a menu's items that leaves out one item: the menu's expanded item, when that entry
 * is in the list. findCheckedPosition finds the hidden item's index. getCount and getItem then
 * shift positions past it, so the list has one fewer row. getView inflates rows, adds group
 * dividers and binds each item. notifyDataSetChanged recomputes the hidden index before notifying.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final boolean fromFullList;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public final MenuBuilder menu;
    public boolean forceShowIcon = false;
    /**
     * Index of the hidden item in the menu's non-action items, or -1 when nothing is hidden.
     */
    public int checkedPosition = -1;

    public MenuItemAdapter(MenuBuilder menuBuilder, LayoutInflater layoutInflater, boolean z, int i) {
        this.fromFullList = z;
        this.inflater = layoutInflater;
        this.menu = menuBuilder;
        this.itemLayoutRes = i;
        findCheckedPosition();
    }

    /**
     * The list is refreshed first so the index matches what getItem and getCount will read. If the expanded
     * item is null or not found, the index resets to -1.
     */
    public final void findCheckedPosition() {
        MenuBuilder menuBuilder = this.menu;
        MenuItemImpl menuItemImpl = menuBuilder.getExpandedItem();
        if (menuItemImpl != null) {
            menuBuilder.flagActionItems();
            ArrayList<MenuItemImpl> arrayList = menuBuilder.getNonActionItems();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == menuItemImpl) {
                    this.checkedPosition = i;
                    return;
                }
            }
        }
        this.checkedPosition = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int i) {
        ArrayList<MenuItemImpl> visibleItems;
        if (this.fromFullList) {
            this.menu.flagActionItems();
            visibleItems = this.menu.getNonActionItems();
        } else {
            visibleItems = this.menu.getVisibleItems();
        }
        int i2 = this.checkedPosition;
        // Positions at or after the hidden index move up by one. With checkedPosition 2, adapter
        // positions 0, 1, 2, 3 map to items 0, 1, 3, 4.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return visibleItems.get(i);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getCount() {
        ArrayList<MenuItemImpl> visibleItems;
        if (this.fromFullList) {
            this.menu.flagActionItems();
            visibleItems = this.menu.getNonActionItems();
        } else {
            visibleItems = this.menu.getVisibleItems();
        }
        if (this.checkedPosition < 0) {
            return visibleItems.size();
        }
        // One less than the list size, because the hidden item is skipped.
        return visibleItems.size() - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int i2 = getItem(i).getGroupId();
        int i3 = i - 1;
        // Row 0 compares with itself, so the first row never gets a divider.
        int i4 = i3 >= 0 ? getItem(i3).getGroupId() : i2;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        // A divider shows only when the menu allows dividers and this row's group differs from the
        // previous row's.
        listMenuItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i2 != i4);
        MenuView.ItemView itemView = (MenuView.ItemView) view;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(getItem(i), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The hidden index must be recomputed before observers re-query the count and items.
        findCheckedPosition();
        super.notifyDataSetChanged();
    }
}
