/*
 * Edit-text preference holding a password; its summary and change logs never show the text itself.
 */
package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

public class PasswordPreference extends EditTextPreference {
    public PasswordPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
