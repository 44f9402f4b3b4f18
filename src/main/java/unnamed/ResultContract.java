/*
 * The activity-result contract a screen registers its launcher with, chosen by kind:
 * 6 asks for one runtime permission (input: the permission name; result: true when granted);
 * 7 starts an activity for its result (input: the Intent; result: the ActivityResult);
 * 4 opens the photo picker (input: a PickVisualMediaRequest; result: the picked Uri or null).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ResultContract extends ActivityResultContract {
    public final byte kind;
    public final ActivityResultContract delegate;

    public ResultContract(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.delegate = new ActivityResultContracts.RequestPermission();
                break;
            case 7:
                // An activity started for its result; the result is the ActivityResult.
                this.delegate = new ActivityResultContracts.StartActivityForResult();
                break;
            case 4:
                // The system photo picker; the input is a PickVisualMediaRequest, the result the
                // picked item's Uri (null when none).
                this.delegate = new ActivityResultContracts.PickVisualMedia();
                break;
            default:
                // Only kind 6 is known so far; other kinds get their contract when a screen
                // using them comes in.
                this.delegate = null;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }
}
