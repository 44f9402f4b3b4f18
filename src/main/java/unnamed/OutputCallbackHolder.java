/*
 * The user's callback of an encoder output: told when the output format is known and of errors.
 */
package unnamed;

import android.media.MediaFormat;

public interface OutputCallbackHolder {
    void onOutputFormatChanged(MediaFormat format);

    void notifyError(ErrorEvent error);
}
