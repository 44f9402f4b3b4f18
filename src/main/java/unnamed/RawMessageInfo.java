/*
 * Stores a message type, its encoded info string and the objects it refers to, and decodes an int
 * of flags from the leading characters of the string. getSyntax then maps flag bits 1 and 4 to a
 * syntax code.
 */
package unnamed;

public final class RawMessageInfo {
    public final ProtoMessage type;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(ProtoMessage messageType, String messageInfo, Object[] objectsToInclude) {
        this.type = messageType;
        this.encodedInfo = messageInfo;
        this.objects = objectsToInclude;

        char firstChar = messageInfo.charAt(0);
        if (firstChar < '\ud800') {
            this.flags = firstChar; // Simple case
            return;
        }

        // The flags are packed in 13-bit chunks over the leading characters
        int result = firstChar & 0x1fff;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char currentChar = messageInfo.charAt(index); // May throw StringIndexOutOfBoundsException
            if (currentChar < '\ud800') {
                this.flags = result | (currentChar << shift);
                return;
            }
            result |= (currentChar & 0x1fff) << shift;
            shift += 13;
            index = nextIndex;
        }
    }

    /**
     * Bit 1 takes priority: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
     */
    public final int getSyntax() {
        if ((flags & 1) != 0) {
            return 1;
        }
        return ((flags & 4) == 4) ? 3 : 2;
    }
}
