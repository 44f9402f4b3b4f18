/*
 * The collapsed search bar: a toolbar showing the query text or, when empty, a placeholder text,
 * with rounded corners of cornerSize and an optional menu (menuResId, -1 for none).
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public class SearchBarView extends MaterialToolbar {
    public final TextView textView;
    public final TextView placeholderTextView;
    public float cornerSize;
    public int menuResId = -1;

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        placeholderTextView = new TextView(context);
        addView(textView);
        addView(placeholderTextView);
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getPlaceholderTextView() {
        return placeholderTextView;
    }

    public float getCornerSize() {
        return cornerSize;
    }

    public int getMenuResId() {
        return menuResId;
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
