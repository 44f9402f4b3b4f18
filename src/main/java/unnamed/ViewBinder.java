/*
 * Shared view-binding values. DEFAULT_VALUE stands in for a null state value, so a state holder
 * always holds an object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBinder {
    public static final Object DEFAULT_VALUE = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private ViewBinder() {
    }

    /** Writes message to the info log under tag. */
    public static void info(String tag, String message) {
        AppLog.info(tag, message);
    }

    /** Writes message to the warning log under tag. */
    public static void log(String tag, String message) {
        AppLog.warn(tag, message);
    }

    /** Writes message to the debug log under tag. */
    public static void debug(String tag, String message) {
        AppLog.debug(tag, message);
    }

    /** Writes message and error to the error log under tag. */
    public static void error(String tag, String message, Throwable error) {
        AppLog.error(tag, message, error);
    }

    /** Writes message and error to the error log under tag. */
    public static void logError(String tag, String message, Throwable error) {
        AppLog.logError(tag, message, error);
    }

    /**
     * The view with the given id below root's children, searched child by child; null when root
     * is no ViewGroup or none has it.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Binds view to holder; notify is passed on to the holder. */
    public static void bindView(BindableViewHolder holder, View view, boolean notify) {
        holder.bindView(view, notify);
    }

    /** The view with the given id below root's children, as findChildViewById finds it. */
    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }
}
