/*
 * Material alert dialog builder whose title, message, icon, view and cancelable flag live in an
 * open params object, so callers can also set them directly; create() applies params and the
 * background before building the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The overridden setters only record values into params and return this. Nothing reaches the
 * parent builder until create. A caller may therefore also write params fields directly, and the
 * last value written wins.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final AlertDialogParams params = new AlertDialogParams();
    public Drawable background;

    public AlertDialogBuilder(Context context) {
        super(context);
        // params.context is whatever getContext returns, which can be a themed wrapper rather than
        // the context passed in.
        params.context = getContext();
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        params.context = getContext();
    }

    @Override
    public AlertDialogBuilder setTitle(int titleId) {
        // The id is resolved to text at once, so both setTitle overloads leave the same kind of
        // value in params.
        params.title = getContext().getText(titleId);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(int messageId) {
        params.message = getContext().getText(messageId);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    @Override
    public AlertDialogBuilder setIcon(int iconId) {
        // An id of 0 means no icon, because create skips setIcon for it.
        params.iconId = iconId;
        return this;
    }

    @Override
    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    @Override
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    @Override
    public AlertDialog create() {
        // Null fields are skipped here. Anything set on the parent builder through methods not
        // overridden in this class stays in place.
        if (params.title != null) {
            super.setTitle(params.title);
        }
        if (params.message != null) {
            super.setMessage(params.message);
        }
        if (params.iconId != 0) {
            super.setIcon(params.iconId);
        }
        if (params.view != null) {
            super.setView(params.view);
        }
        // items and itemClickListener go over together. The listener is passed as it is, even when
        // null.
        if (params.items != null) {
            super.setItems(params.items, params.itemClickListener);
        }
        // cancelable is applied on every create, so whatever params holds decides it even if
        // setCancelable was never called.
        super.setCancelable(params.cancelable);
        if (params.dismissListener != null) {
            super.setOnDismissListener(params.dismissListener);
        }
        if (background != null) {
            super.setBackground(background);
        }
        return super.create();
    }
}
