/*
 * Turns a byte range into a String as UTF-8, throwing InvalidProtocolBufferException.a() on malformed input instead of
 * substituting characters. Kind 0 decodes by hand, validating each one- to four-byte sequence as
 * it reads it. Any other kind lets the JDK decode and then rejects the result if a replacement was
 * made.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Utf8Decoder extends Utf8Codec {
  public final byte kind;

  public Utf8Decoder(byte kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final String e(int index, int size, byte[] buffer) throws InvalidProtocolBufferException {
    switch (kind) {
      case 0:
        {
          // ORing the three values gives a negative number if any one is negative. One test thus
          // rejects a negative index, a negative size or a range past the end; e.g. length 10,
          // index 8, size 5 gives 10-8-5 = -3.
          if ((index | size | buffer.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                String.format("buffer length=%d, index=%d, size=%d", buffer.length, index, size));
          }

          int currentPos = index;
          int cr = index + size;

          // Each byte yields at most one char and a four-byte sequence yields two, so size chars
          // always suffice.
          char[] resultArr = new char[size];
          int resultPos = 0;

          // Bytes are signed, so values 0 to 127 are single-byte characters copied directly
          // without further tests.
          while (currentPos < cr && buffer[currentPos] >= 0) {
            resultArr[resultPos++] = (char) buffer[currentPos++];
          }

          while (currentPos < cr) {
            int currentByte = buffer[currentPos++];
            if (currentByte >= 0) {
              resultArr[resultPos++] = (char) currentByte;

              while (currentPos < cr && buffer[currentPos] >= 0) {
                resultArr[resultPos++] = (char) buffer[currentPos++];
              }
            } else if (currentByte < -32) {
              if (currentPos < cr) {
                byte secondByte = buffer[currentPos++];
                // Leads below -62 (0xC0, 0xC1 or a bare 0x80–0xBF) are rejected. For example, C3
                // A9 gives (0x03<<6)|0x29 = 0xE9.
                if (currentByte >= -62 && !Utf8Bytes.o(secondByte)) {
                  resultArr[resultPos++] = (char) ((currentByte & 0x1F) << 6 | secondByte & 0x3F);
                } else {
                  throw InvalidProtocolBufferException.a();
                }
              } else {
                throw InvalidProtocolBufferException.a();
              }
            } else if (currentByte < -16) {
              if (currentPos < cr - 1) {
                byte secondByte = buffer[currentPos++];
                byte thirdByte = buffer[currentPos++];
                // Lead 0xE0 (-32) needs a second byte of at least 0xA0, which rules out overlong
                // forms. Lead 0xED (-19) needs one below 0xA0, which keeps results out of
                // D800–DFFF.
                if (!Utf8Bytes.o(secondByte)
                    && !(currentByte == -32 && secondByte < -96)
                    && !(currentByte == -19 && secondByte >= -96)
                    && !Utf8Bytes.o(thirdByte)) {
                  resultArr[resultPos++] =
                      (char) ((currentByte & 0x0F) << 12 | (secondByte & 0x3F) << 6 | thirdByte & 0x3F);
                } else {
                  throw InvalidProtocolBufferException.a();
                }
              } else {
                throw InvalidProtocolBufferException.a();
              }
            } else {
              if (currentPos < cr - 2) {
                byte secondByte = buffer[currentPos++];
                byte thirdByte = buffer[currentPos++];
                byte fourthByte = buffer[currentPos++];
                if (!Utf8Bytes.o(secondByte)
                    && (secondByte + 112 + (currentByte << 28)) >> 30 == 0
                    && !Utf8Bytes.o(thirdByte)
                    && !Utf8Bytes.o(fourthByte)) {
                  int codePoint =
                      (currentByte & 0x07) << 18
                          | (secondByte & 0x3F) << 12
                          | (thirdByte & 0x3F) << 6
                          | fourthByte & 0x3F;
                  // Splits the code point into a surrogate pair; e.g. 0x1F600 gives 0x7D + 0xD7C0
                  // = 0xD83D, then 0x200 + 0xDC00 = 0xDE00.
                  resultArr[resultPos++] = (char) ((codePoint >>> 10) + (0xD800 - (0x10000 >>> 10)));
                  resultArr[resultPos++] = (char) ((codePoint & 0x3FF) + 0xDC00);
                } else {
                  throw InvalidProtocolBufferException.a();
                }
              } else {
                throw InvalidProtocolBufferException.a();
              }
            }
          }

          return new String(resultArr, 0, resultPos);
        }
      default:
        {
          String decodedString = new String(buffer, index, size, StandardCharsets.UTF_8);

          // The JDK decoder puts U+FFFD in place of malformed bytes. When one appears, re-encoding
          // must reproduce the input exactly, which happens only if the input really held U+FFFD.
          if (decodedString.indexOf(0xFFFD) < 0) {
            return decodedString;
          } else if (Arrays.equals(
              decodedString.getBytes(StandardCharsets.UTF_8),
              Arrays.copyOfRange(buffer, index, index + size))) {
            return decodedString;
          }

          throw InvalidProtocolBufferException.a();
        }
    }
  }
}
