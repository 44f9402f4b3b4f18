/*
 * Wraps the TextView a MultiActionHandler of tag 24 is built for.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
