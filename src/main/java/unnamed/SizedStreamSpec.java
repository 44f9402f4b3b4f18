/*
 * StreamSpec subtype that adds nothing of its own and passes all eight arguments unchanged to the
 * StreamSpec constructor.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedStreamSpec extends StreamSpec {
    public SizedStreamSpec(Size size, int i, String str, OutputMirrorMode mirrorMode, OutputTimestampBase timestampBase, OutputDynamicRange dynamicRange, OutputUseCase useCase, List list) {
        super(size, i, str, mirrorMode, timestampBase, dynamicRange, useCase, list);
    }
}
