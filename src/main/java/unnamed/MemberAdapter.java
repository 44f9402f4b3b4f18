/*
 * Rows of a conversation's member list (ConversationDetailsFragment): one two-line row per member,
 * its name and its role. members holds ContactBindings of a member (FilterState) and its role
 * (MemberRole, null when unknown); a tap on a row hands the member to onClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cx.ring.R;

public final class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ContactBinding> members;
    public final ContactLoader onClick;

    public MemberAdapter(List<ContactBinding> members, ContactLoader onClick) {
        this.members = members;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactBinding member = members.get(position);
        FilterState contact = (FilterState) member.first;
        MemberRole role = (MemberRole) member.second;
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(contact.username != null ? contact.username : contact.uri.getRawRingId());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(role != null ? holder.itemView.getResources().getStringArray(R.array.details_member_roles)[role.ordinal()] : "");
        holder.itemView.setOnClickListener(v -> onClick.apply(contact));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
