/*
 * A singleton encoder that writes a TimeRange as two fields through the context's add method:
 * startMs from its a field, then endMs from its b field. Both FieldDescriptors are built once in
 * the static block, each with its own property map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements Encoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor START_MS_FIELD;
    public static final FieldDescriptor END_MS_FIELD;

    /**
     * Arguments of any other type fail with ClassCastException. Start is always written before
     * end.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeRange timeRange = (TimeRange) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        objectEncoderContext.add(START_MS_FIELD, timeRange.a);
        objectEncoderContext.add(END_MS_FIELD, timeRange.b);
    }

    static {
        HashMap hashMap = MapHelpers.mapOf(ProtoField.class, new ProtoFieldImpl(1));
        START_MS_FIELD = new FieldDescriptor("startMs", MapHelpers.unmodifiableCopy(hashMap));
        HashMap hashMap2 = MapHelpers.mapOf(ProtoField.class, new ProtoFieldImpl(2));
        END_MS_FIELD = new FieldDescriptor("endMs", MapHelpers.unmodifiableCopy(hashMap2));
    }
}
