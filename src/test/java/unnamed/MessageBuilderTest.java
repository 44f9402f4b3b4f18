/*
 * Checks MessageBuilder over a minimal ProtoMessage. The builder works on a fresh mutable copy of
 * the default instance. buildPartial freezes that copy, along with its repeated field and its
 * nested message, and returns the same object each time. A clone holds the same frozen message,
 * and a mutable default is refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MessageBuilderTest {
    /** A message with a repeated field and a nested message, as generated lite messages have. */
    static final class Sample extends ProtoMessage {
        /**
         * The shared default instance, which every Sample hands back for any method other than the
         * two handled below.
         */
        static final Sample DEFAULT = new Sample();

        static {
            // Clearing the mutable bit makes DEFAULT immutable, which MessageBuilder's constructor
            // demands, as mutableDefaultIsRejected shows.
            DEFAULT.stateBits &= ~MUTABLE_FLAG;
        }

        List<String> names = new ArrayList<>();
        Sample child;

        @Override
        public Object dynamicMethod(int method) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Sample();
                case NEW_BUILDER:
                    return new MessageBuilder(DEFAULT);
                default:
                    return DEFAULT;
            }
        }

        @Override
        public int computeSize(SizeSchema schema) {
            // Size and output are never used by these tests, so both are left empty.
            return 0;
        }

        @Override
        public void writeTo(EncodedOutput output) {
        }
    }

    @Test
    public void buildPartialFreezesTheWorkingMessageOnce() {
        MessageBuilder builder = new MessageBuilder(Sample.DEFAULT);
        Sample message = (Sample) builder.instance;
        // The builder made its own working message instead of using DEFAULT.
        assertNotSame(Sample.DEFAULT, message);
        message.names.add("a");
        message.child = new Sample();
        message.child.names.add("b");

        // buildPartial returns the working message itself, now frozen, rather than a copy.
        assertSame(message, builder.buildPartial());
        assertFalse(message.isMutable());
        assertFalse(message.child.isMutable());
        assertEquals(0x7fffffff, message.stateBits);
        try {
            // Freezing makes the repeated field unmodifiable, and the nested message's lists too.
            message.names.add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            message.child.names.add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // A second buildPartial hands back the same frozen instance.
        assertSame(message, builder.buildPartial());

        // a clone is a fresh builder holding the same frozen message
        MessageBuilder clone = (MessageBuilder) builder.clone();
        assertNotSame(builder, clone);
        assertSame(message, clone.instance);
        // Nothing added to the working message reached DEFAULT's list.
        assertTrue(Sample.DEFAULT.names.isEmpty());
    }

    @Test
    public void mutableDefaultIsRejected() {
        try {
            // A new Sample still has its mutable bit set, so it cannot serve as the default.
            new MessageBuilder(new Sample());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Default instance must be immutable.", expected.getMessage());
        }
    }
}
