/*
 * Adapter with two modes, chosen by the constructor and stored in kind. Mode 0 lists text labels
 * from a ListSheetFragment string array, each with an optional start icon from a parallel resource
 * array, and routes clicks to the fragment by position. Mode 1 shows one Chip per Interaction in a
 * ContactBinding list, and chips are checked and clickable only when the binding's contact is the
 * user. The three untyped fields hold different types per mode, so each method switches on
 * kind before casting.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.io.Serializable;
import java.util.List;

import cx.ring.R;

import net.valdedor.model.interaction.Interaction;

public final class ItemAdapter2 extends ItemAdapter {

    /**
     * 0 selects the label list and any other value the chip list; items, resourceIds and owner are
     * read accordingly.
     */
    public final byte kind;
    public final Object items;
    public final Serializable resourceIds;
    public final Object owner;

    public ItemAdapter2(ListSheetFragment fragment) {
        String[] textLabels;
        int[] iconResources;

        this.kind = 0;
        int drawableArrayId = fragment.iconArrayId;
        this.owner = fragment;
        int labelArrayId = fragment.labelArrayId;
        // An array ID of 0 means no resource, so an empty array is used and getItemCount reports
        // zero.
        if (labelArrayId != 0) {
            textLabels = fragment.requireResources().getStringArray(labelArrayId);
            textLabels.getClass();
        } else {
            textLabels = new String[0];
        }
        this.items = textLabels;
        if (drawableArrayId != 0) {
            TypedArray ta = fragment.requireResources().obtainTypedArray(drawableArrayId);
            ta.getClass();
            iconResources = new int[ta.length()];
            // Entries that are not resources read as 0, which onBindViewHolder treats as no icon.
            for (int i = 0; i < iconResources.length; ++i) {
                iconResources[i] = ta.getResourceId(i, 0);
            }
            // The TypedArray is released once its IDs are copied into a plain int array.
            ta.recycle();
        } else {
            iconResources = new int[0];
        }
        this.resourceIds = iconResources;
    }

    public ItemAdapter2(Context context, ContactBinding binding, TaskDispatcher channelCallback) {
        this.kind = 1;
        context.getClass();
        channelCallback.getClass();
        this.items = context;
        this.resourceIds = binding;
        this.owner = channelCallback;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((String[]) this.items).length;
            default:
                // Mode 1 reads the size of the binding's list at call time.
                return ((List) ((ContactBinding) this.resourceIds).second).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        byte b = this.kind;
        Serializable resourceIds = this.resourceIds;
        switch (b) {
            case 0:
                final ListItemHolder viewHolder = (ListItemHolder) holder;
                int[] iconIds = (int[]) resourceIds;
                int imageResId = 0;
                // The icon array may be shorter than the labels; with 3 labels and 2 icons,
                // position 2 gets imageResId 0 and no drawable.
                if (position < iconIds.length) {
                    imageResId = iconIds[position];
                }
                final String label = ((String[]) this.items)[position];
                label.getClass();
                TextView textView = viewHolder.textView;
                textView.setText(label);
                if (imageResId != 0) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(imageResId, 0, 0, 0);
                } else {
                    // Setting all zeros clears any drawable left on the view by an earlier bind.
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                viewHolder.itemView.setOnClickListener(new PositionClickListener(viewHolder.fragment, position, (byte) 0));
                break;
            default:
                ChipHolder holder2 = (ChipHolder) holder;
                ContactBinding binding = (ContactBinding) resourceIds;
                Interaction interaction = (Interaction) ((List) binding.second).get(position);
                Chip chip = (Chip) holder2.binding.second;
                chip.setText(interaction.body());
                // For another contact's reactions the chip is made unchecked and its click listener
                // removed, so no state from an earlier bind stays on the view.
                if (((FilterResult) binding.first).contact.isUser) {
                    chip.setCheckable(true);
                    chip.setChecked(true);
                    chip.setOnClickListener(new ViewClickListener(this, interaction, (byte) 28));
                } else {
                    chip.setCheckable(false);
                    chip.setChecked(false);
                    chip.setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                View view = Messages.inflate(parent, R.layout.item_list_sheet, parent, false);
                ListSheetFragment fragment = (ListSheetFragment) this.owner;
                view.getClass();
                return new ListItemHolder(fragment, view);
            default:
                Context context = (Context) this.items;
                // Inflated without a parent, so no layout params come from a parent here.
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_chip, null, false);
                Chip chip = (Chip) ViewBinder.findChildViewById(view2, R.id.chip);
                // A missing chip view is reported through Preconditions2.throwNullPointer with the
                // expected ID's resource name.
                if (chip != null) {
                    LinearLayout linearLayout = (LinearLayout) view2;
                    TaggedDelegate taggedDelegate = new TaggedDelegate(linearLayout, chip, (byte) 5);
                    ChipHolder viewHolder = new ChipHolder(taggedDelegate);
                    return viewHolder;
                }
                String resourceName = view2.getResources().getResourceName(R.id.chip);
                String string = "Missing required view with ID: ".concat(resourceName);
                Preconditions2.throwNullPointer(string);
                return null;
        }
    }
}
