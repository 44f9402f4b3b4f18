/*
 * Supplies grouped contact entries to an AdapterView. Each row shows the entry's display name next
 * to a circular avatar and holds a nested RecyclerView. The nested adapter is built from the same
 * entry and the shared callback. items starts as the shared SharedEmptyList.A and is public; nothing here
 * notifies observers when it is replaced.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;
import java.util.List;

public final class ItemListAdapter extends BaseAdapter {

    public final Context context;

    /**
     * Given unchanged to every nested ItemAdapter2 that getView creates.
     */
    public final TaskDispatcher callback;

    /**
     * Each element must be a ContactBinding whose model is a FilterResult; getItem, getItemId and
     * getView cast to those types.
     */
    public List items;

    public ItemListAdapter(Context context, TaskDispatcher callback) {
        context.getClass();
        this.context = context;
        this.callback = callback;
        this.items = SharedEmptyList.A;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return (ContactBinding)items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the hash code of the contact URI string, which hasStableIds depends on; two URIs
        // with the same hash code share an id.
        FilterResult result = (FilterResult) ((ContactBinding)items.get(position)).first;
        return ((result.contact.uri.getUri()).hashCode());
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public android.view.View getView(int position, android.view.View item_smartlist, android.view.ViewGroup parent) {
        GroupItemBinding binding;
        // A row is inflated only when no view is passed in for reuse; its binding is kept in the
        // view tag, so reused rows skip the child lookups.
        if (item_smartlist == null) {
            item_smartlist = LayoutInflater.from(context).inflate(R.layout.item_contact_group, parent, false);
            int id = R.id.group_title;
            TextView textItem = (TextView) ViewBinder.findChildViewById(item_smartlist, R.id.group_title);
            if (textItem == null) {
                // If throwNullPointer returns instead of throwing, getView returns null for this
                // row.
                Preconditions2.throwNullPointer("Missing required view with ID: ".concat(item_smartlist.getResources().getResourceName(id)));
                return null;
            }
            id = R.id.group_list;
            RecyclerView recycler = (RecyclerView) ViewBinder.findChildViewById(item_smartlist, R.id.group_list);
            if (recycler == null) {
                Preconditions2.throwNullPointer("Missing required view with ID: ".concat(item_smartlist.getResources().getResourceName(id)));
                return null;
            }
            binding = new GroupItemBinding((LinearLayout)item_smartlist, textItem, recycler);
            item_smartlist.setTag(binding);
        } else {
            Object tag = item_smartlist.getTag();
            // A reused view must carry a GroupItemBinding tag, which holds only for rows made by
            // this adapter.
            tag.getClass();
            binding = (GroupItemBinding) tag;
        }
        TextView title = binding.title;
        ContactBinding item = (ContactBinding)this.items.get(position);
        FilterResult filtered = (FilterResult) item.first;
        title.setText(filtered.getTitle());
        AvatarBuilder avatar = new AvatarBuilder();
        avatar.setSource(filtered);
        avatar.circular = true;
        Context viewContext = item_smartlist.getContext();
        viewContext.getClass();
        AvatarDrawable drawable = avatar.build(viewContext);
        // The avatar's intrinsic size is replaced with the pixel size of a dimension resource
        // before it is placed at the start of the title.
        drawable.intrinsicSize = item_smartlist.getContext().getResources().getDimensionPixelSize(R.dimen.group_avatar_size);
        title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        RecyclerView recycler = binding.list;
        // A new nested adapter is created on every bind, reused rows included, and replaces
        // whatever the recycler showed before.
        ItemAdapter2 recyclerAdapter = new ItemAdapter2(context, item, callback);
        recycler.setAdapter(recyclerAdapter);

        return item_smartlist;
    }
}
