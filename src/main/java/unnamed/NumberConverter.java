/*
 * Turns drawables into rendered bitmaps or an IconCompat, with the mode byte choosing the
 * conversion, and separately parses a decimal float from a slice of a string by hand. The position
 * field has two roles: apply reads it as the output size, while parseFloat overwrites it as its
 * scan cursor and leaves it at the first character not consumed. Because of this, one instance
 * should not serve both roles at once. parseFloat builds an integer mantissa and a decimal
 * exponent, then scales the result using the two power tables.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public class NumberConverter implements Mapper {
    /**
     * Index n holds 10^n for n from 0 to 38; parseFloat looks up positive exponents here.
     */
    public static final float[] POWERS_OF_TEN;
    /**
     * Index n holds 10^-n for n from 0 to 38; exponents below -38 are pre-scaled before the
     * lookup.
     */
    public static final float[] NEGATIVE_POWERS_OF_TEN;
    /**
     * Size handed to the render calls in apply, and the scan cursor for parseFloat.
     */
    public int position;
    /**
     * Chooses the branch in apply: 2 gives an IconCompat, 3 renders any Drawable, and every other
     * value renders an AvatarDrawable.
     */
    public final byte mode;

    /**
     * Mode 0 with position 0, so apply takes the default branch with size 0.
     */
    public static final NumberConverter DEFAULT = new NumberConverter(0, (byte) 0);

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 2: {
                AvatarDrawable avatarDrawable = (AvatarDrawable) input;
                Objects.requireNonNull(avatarDrawable);
                int size = position;
                String str = BitmapUtils.TAG;
                // Passes the size and a fifth of it, so a size of 100 gives 20.
                Bitmap bitmap = BitmapUtils.toBitmap(avatarDrawable, size, size / 5);
                // Wraps the bitmap in an adaptive-bitmap IconCompat (type 5).
                IconCompat iconCompat = IconCompat.createWithAdaptiveBitmap(bitmap);
                return iconCompat;
            }
            case 3: {
                Drawable drawable = (Drawable) input;
                Objects.requireNonNull(drawable);
                String str = BitmapUtils.TAG;
                return BitmapUtils.render(drawable, position, 4);
            }
            // Covers modes 0, 1, 5 and any unlisted mode, all of which treat the input as an
            // AvatarDrawable.
            default: {
                AvatarDrawable avatarDrawable = (AvatarDrawable) input;
                Objects.requireNonNull(avatarDrawable);
                String str = BitmapUtils.TAG;
                return BitmapUtils.render(avatarDrawable, position, 4);
            }
        }
    }

    /**
     * Mode 1 with position left at 0.
     */
    public NumberConverter() {
        this.mode = (byte) 1;
    }

    /**
     * Mode 5, which apply handles in its default branch.
     */
    public NumberConverter(int size) {
        this.mode = (byte) 5;
        this.position = size;
    }

    public NumberConverter(int position, byte mode) {
        this.mode = mode;
        this.position = position;
    }


    /**
     * Returns NaN for an empty range, a missing mantissa, a bad exponent or an out-of-range
     * magnitude. On return, position marks where the scan ended. Example: for '12.50e1' the
     * mantissa is 125, the decimal point gives exponent -1, and the suffix adds 1, so the result
     * is 125.0.
     */
    public final float parseFloat(int start, int end, String text) {
        int negative;
        char expChar;
        this.position = start;
        if (start >= end) {
            return Float.NaN;
        }
        char signChar = text.charAt(start);
        if (signChar == '+') {
            negative = 0;
            this.position++;
        } else if (signChar != '-') {
            negative = 0;
        } else {
            negative = 1;
            this.position++;
        }
        int digitsStart = this.position;
        boolean decimalSeen = false;
        long mantissa = 0;
        int numDigits = 0;
        int leadingZeros = 0;
        // Holds zeros not yet folded into the mantissa, later the decimal exponent
        int exponent = 0;
        int decimalPos = 0;
        while (true) {
            int pos = this.position;
            if (pos >= end) {
                break;
            }
            char ch = text.charAt(pos);
            if (ch == '0') {
                // Zeros before the first nonzero digit count only as leading zeros; later zeros
                // are held back in exponent.
                if (numDigits == 0) {
                    leadingZeros++;
                } else {
                    exponent++;
                }
            } else if (ch >= '1' && ch <= '9') {
                // Pending zeros are folded in only when a nonzero digit follows. So '1005' gives
                // mantissa 1005 with four digits, while '1200' stops at mantissa 12 with exponent
                // 2.
                numDigits += exponent;
                for (int i = exponent; i > 0; i--) {
                    // The bound is Long.MAX_VALUE / 10, so the following multiply by 10 cannot
                    // overflow; the negative check after the add catches the final digit wrapping.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa = (mantissa * 10) + (ch - '0');
                exponent = 0;
                numDigits++;
                if (mantissa < 0) {
                    return Float.NaN;
                }
            } else {
                if (ch != '.' || decimalSeen) {
                    break;
                }
                // Counted from the first digit, including leading zeros, as the number of
                // characters before the point.
                decimalPos = this.position - digitsStart;
                decimalSeen = true;
            }
            this.position++;
        }
        // A scan that ends right after the point, as with '.' at start 0, has no digits to parse.
        if (decimalSeen && this.position == decimalPos + 1) {
            return Float.NaN;
        }
        // Only zeros were seen, as in '000', so the value is zero; numDigits is set to 1 so that
        // the range check below passes.
        if (numDigits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            numDigits = 1;
        }
        if (decimalSeen) {
            // Recomputed from the point, which discards any zeros held back after it. For '0.05':
            // decimalPos 1, two leading zeros and one digit give -2, so the result is 5 times
            // 0.01.
            exponent = (decimalPos - leadingZeros) - numDigits;
        }
        int expStartPos = this.position;
        if (expStartPos < end && ((expChar = text.charAt(expStartPos)) == 'E' || expChar == 'e')) {
            int expPos = this.position + 1;
            this.position = expPos;
            if (expPos == end) {
                return Float.NaN;
            }
            char expSign = text.charAt(expPos);
            boolean expNegative = false;
            boolean noExponent = false;
            if (expSign == '+') {
                this.position++;
            } else if (expSign == '-') {
                expNegative = true;
                this.position++;
            } else {
                switch (expSign) {
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        // An 'e' followed by neither a sign nor a digit is left unconsumed, and
                        // the number ends before it; an 'e' at the very end still gives NaN.
                        this.position--;
                        noExponent = true;
                        break;
                }
            }
            if (!noExponent) {
                int expDigitsStart = this.position;
                int expValue = 0;
                while (true) {
                    int pos = this.position;
                    if (pos < end) {
                        char expDigit = text.charAt(pos);
                        if (expDigit < '0' || expDigit > '9') {
                            break;
                        }
                        if (expValue > 922337203685477580L) {
                            return Float.NaN;
                        }
                        expValue = (expValue * 10) + (expDigit - '0');
                        this.position++;
                    } else {
                        break;
                    }
                }
                // A sign with no digits after it, as in '3e+', is rejected.
                if (this.position == expDigitsStart) {
                    return Float.NaN;
                }
                if (expNegative) {
                    exponent -= expValue;
                } else {
                    exponent += expValue;
                }
            }
        }
        // numDigits + exponent places the decimal point relative to the first digit; the bounds
        // reject magnitudes far outside the float range before any scaling.
        int magnitude = numDigits + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            float result = mantissa;
            if (mantissa != 0) {
                if (exponent > 0) {
                    result *= POWERS_OF_TEN[exponent];
                } else if (exponent < 0) {
                    // The negative table stops at 10^-38, so smaller scales are split. For
                    // exponent -42, the value is first multiplied by 1e-20 in double, then by the
                    // table entry at index 22.
                    while (exponent < -38) {
                        result = (float) (result * 1.0E-20d);
                        exponent += 20;
                    }
                    result *= NEGATIVE_POWERS_OF_TEN[-exponent];
                }
            }
            return negative != 0 ? -result : result;
        }
        return Float.NaN;
    }

    static {
        POWERS_OF_TEN = new float[]{
                1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f
        };
        NEGATIVE_POWERS_OF_TEN = new float[]{
                1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f
        };
    }
}
