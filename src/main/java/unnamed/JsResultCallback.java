/*
 * Receives what a script evaluated in the collaborative editor's WebView gives back (JSON text,
 * on the main thread). Built with a ContactLoader, it hands the text to it. Built for a
 * CollabEditorActivity with kind 0, it is itself the callback of the page's "fonts" call: the
 * families the page offers (an array of family names, or of objects with family and label)
 * become the activity's fontFamilies and the toolbar is redrawn; text that is no such array
 * leaves the list as it was.
 */
package unnamed;

import android.webkit.ValueCallback;

import cx.ring.client.CollabEditorActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsResultCallback implements ValueCallback<String>, ContactLoader {
    public final ContactLoader callback;
    public final CollabEditorActivity activity;
    public final byte kind;

    public JsResultCallback(ContactLoader callback) {
        this.callback = callback;
        this.activity = null;
        this.kind = -1;
    }

    public JsResultCallback(CollabEditorActivity activity, byte kind) {
        this.callback = null;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        apply(value);
    }

    @Override
    public Object apply(Object value) {
        if (callback != null) {
            return callback.apply(value);
        }
        JSONArray families;
        try {
            families = new JSONArray((String) value);
        } catch (Exception e) {
            AppLog.logError(CollabEditorActivity.TAG, "fonts", e);
            return null;
        }
        ArrayList<FontFamilyOption> options = new ArrayList<>(families.length());
        for (int i = 0; i < families.length(); i++) {
            JSONObject family = families.optJSONObject(i);
            if (family != null) {
                String name = family.optString("family");
                options.add(new FontFamilyOption(name, family.optString("label", name)));
            } else {
                String name = families.optString(i);
                options.add(new FontFamilyOption(name, name));
            }
        }
        activity.fontFamilies = options;
        activity.updateToolbar();
        return null;
    }
}
