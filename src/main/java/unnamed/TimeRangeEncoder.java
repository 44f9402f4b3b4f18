/*
 * A singleton encoder that writes a pf4 time range as two fields through the context's e method:
 * startMs from its a field, then endMs from its b field. Both FieldDescriptors are built once in
 * the static block, each with its own property map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements b13 {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor START_MS_FIELD;
    public static final FieldDescriptor END_MS_FIELD;

    /**
     * Arguments of any other type fail with ClassCastException. Start is always written before
     * end.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        pf4 timeRange = (pf4) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.e(START_MS_FIELD, timeRange.a);
        objectEncoderContext.e(END_MS_FIELD, timeRange.b);
    }

    static {
        HashMap hashMap = fu0.r(td3.class, new oh(1));
        START_MS_FIELD = new FieldDescriptor("startMs", fu0.s(hashMap));
        HashMap hashMap2 = fu0.r(td3.class, new oh(2));
        END_MS_FIELD = new FieldDescriptor("endMs", fu0.s(hashMap2));
    }
}
