/*
 * Builds dialog parameters by copying the builder's fields, with icon forced to null, cancelable
 * forced to true and a fixed input type.
 */
package unnamed;

import android.content.Context;

public class ParamsCopyFactory extends InputDialogBuilder {

    public ParamsCopyFactory(Context context) {

        super(context);

    }

    public final InputDialogParams buildParams() {

        InputDialogParams row = new InputDialogParams(0L, "", null);

        row.title = title;
        row.message = message;
        row.hint = hint;
        row.text = text;
        row.positiveLabel = positiveLabel;
        row.icon = null;
        row.negativeLabel = negativeLabel;
        row.listener = listener;
        row.inputType = 524289;
        row.cancelable = true;
        row.requestCode = requestCode;
        row.neutralLabel = neutralLabel;

        return row;

    }

}
