package cx.ring.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import java.util.ArrayList;

import cx.ring.R;
import unnamed.Codec;
import unnamed.CodecItemClickListener;

/**
 * Lists an account's audio or video codecs with a check box each. Its value is the ids of the
 * checked codecs: setValue hands it to the change listener, which stores it as the account's
 * active codec list.
 */
public class CodecPreference extends Preference {
    public final CodecAdapter codecAdapter;

    public CodecPreference(Context context) {
        this(context, null);
    }

    public CodecPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        codecAdapter = new CodecAdapter(context);
        setLayoutResource(R.layout.pref_codecs);
    }

    /** Public so the screen can tell the list to redraw after refilling the codecs. */
    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }

    /** Public so the screen can have the list re-synced after the codecs change. */
    @Override
    public void notifyHierarchyChanged() {
        super.notifyHierarchyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ListView list = (ListView) holder.findViewById(android.R.id.list);
        list.setAdapter(codecAdapter);
        list.setOnItemClickListener(new CodecItemClickListener(this, (byte) 1));
        // Inside the preference list a wrap_content ListView measures one row: it gets all rows' height.
        int height = 0;
        for (int i = 0; i < codecAdapter.getCount(); i++) {
            View row = codecAdapter.getView(i, null, list);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight() + list.getDividerHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height;
        list.setLayoutParams(params);
    }

    /** Ids of the checked codecs, in list order. */
    public ArrayList<Long> getValue() {
        ArrayList<Long> active = new ArrayList<>();
        for (Object item : codecAdapter.codecs) {
            Codec codec = (Codec) item;
            if (codec.checked) {
                active.add(codec.payload);
            }
        }
        return active;
    }

    public void setValue(ArrayList<Long> value) {
        if (callChangeListener(value)) {
            notifyChanged();
        }
    }

    public static final class CodecAdapter extends BaseAdapter {
        public final ArrayList codecs = new ArrayList();
        private final Context context;

        CodecAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return codecs.size();
        }

        @Override
        public Codec getItem(int position) {
            return (Codec) codecs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).payload;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            }
            Codec codec = getItem(position);
            CheckedTextView text = (CheckedTextView) view.findViewById(android.R.id.text1);
            text.setText(codec.name);
            text.setChecked(codec.checked);
            return view;
        }
    }
}
