/*
 * Views of a codec selection row: container holds what is shown only for the "specific" codec
 * type.
 */
package unnamed;

import android.view.View;

public final class CodecHolder {
    public final View container;

    public CodecHolder(View container) {
        this.container = container;
    }
}
