/*
 * Static helpers of several unrelated kinds, plus one instance role. Argument and index checks
 * either throw directly or hand the failure to other classes. Two lock-free counter routines keep
 * a requested amount in an AtomicLong, with Long.MAX_VALUE meaning unbounded. A font-family XML
 * parser reads attributes, child elements and Base64 string arrays from resources. The remaining
 * helpers join ByteBuffers, build a translation animator, and pick a BiometricPrompt.CryptoObject.
 * As an AnimatedValueProvider, an instance uses its edge field to compute slide start offsets.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Path;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.transition.TransitionValues;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import cx.ring.R;

import kotlin.ranges.IntRange;

import org.xmlpull.v1.XmlPullParserException;

public final class GeneralUtils implements AnimatedValueProvider {
    /**
     * Chooses the side getStartAnimatedValue offsets from. Values 0, 1 and 2 have their own
     * branches, and every other value takes the default branch.
     */
    public byte edge;

    public static final StateMarker ZERO_STATE = new StateMarker((byte) 0);
    public static final ValueKind NONE_STATE = new ValueKind("NONE", (byte) 9);
    public static final ValueKind PENDING_STATE = new ValueKind("PENDING", (byte) 9);
    public static Context appContext = null;
    public static Boolean cachedResult = null;

    /**
     * Wraps the value in a DispatcherRef, substituting ViewBinder.DEFAULT_VALUE when the value is
     * null.
     */
    public final static DispatcherRef wrapOrDefault(Object prospectiveValue) {
        return new DispatcherRef(prospectiveValue != null ? prospectiveValue : ViewBinder.DEFAULT_VALUE);
    }

    // Adds n to the requested amount, saturating at Long.MAX_VALUE; returns the previous amount.
    public static long addRequested(AtomicLong requested, long n) {
        // Example: with r = Long.MAX_VALUE - 2 and n = 5, r + n wraps to a negative number, so u
        // is clamped to Long.MAX_VALUE instead of storing a negative request.
        long r;
        long u;
        do {
            r = requested.get();
            if (r != Long.MAX_VALUE) {
                u = r + n;
                if (u < 0) {
                    u = Long.MAX_VALUE;
                }
            } else {
                // Once the amount is Long.MAX_VALUE it is never changed, and that value is
                // returned as the previous amount.
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(r, u));
        return r;
    }

    /**
     * Hands the message to InteractionRowMapper.throwIllegalArgument only when the condition is
     * false. The caller builds the message string before the check runs.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            InteractionRowMapper.throwIllegalArgument(message);
        }
    }

    /**
     * Passes a false condition to InteractionRowMapper.throwIllegalArgument with no message.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            InteractionRowMapper.throwIllegalArgument(null);
        }
    }

    /**
     * Checks that i lies in the inclusive range [i2, i3], with str naming the value in the
     * message. Example: ("alpha", 300, 0, 255) throws "alpha is out of range of [0, 255] (too
     * high)". The low bound is tested first, so a value below i2 is always reported as too low.
     */
    public static void checkInRange(String str, int i, int i2, int i3) {
        if (i < i2) {
            Locale locale = Locale.US;
            StringBuilder sb = new StringBuilder(str);
            sb.append(" is out of range of [");
            sb.append(i2);
            sb.append(", ");
            sb.append(i3);
            sb.append("] (too low)");
            throw new IllegalArgumentException(sb.toString());
        }
        if (i > i3) {
            Locale locale = Locale.US;
            StringBuilder sb = new StringBuilder(str);
            sb.append(" is out of range of [");
            sb.append(i2);
            sb.append(", ");
            sb.append(i3);
            sb.append("] (too high)");
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Passes the message to Preconditions2.throwNullPointer only when the reference is null.
     */
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            Preconditions2.throwNullPointer(errorMessage);
        }
    }

    /**
     * Accepts radixes 2 through 36 inclusive. Any other value is reported with a message that
     * includes the span 2 to 36.
     */
    public static void checkRadix(int radix) {
        if (radix < 2 || radix >= 37) {
            ArgumentChecks.throwIllegalArgumentFormatted(new IntRange(2, 36), "radix " + radix + " was not in valid range ");
        }
    }

    /**
     * Reports a false condition through ErrorLogger2.error, passing only the tag.
     */
    public static void checkPrecondition(String tag, boolean condition) {
        if (!condition) {
            ErrorLogger2.error(tag);
        }
    }

    /**
     * A NaN input fails both comparisons, so NaN is returned unchanged. Example: clampFloat(1.5f,
     * 0f, 1f) returns 1f.
     */
    public static float clampFloat(float f, float min, float max) {
        return f < min ? min : f > max ? max : f;
    }

    /**
     * Example: clampInt(15, 0, 10) returns 10 and clampInt(-3, 0, 10) returns 0.
     */
    public static int clampInt(int i, int min, int max) {
        return i < min ? min : i > max ? max : i;
    }

    /**
     * Builds an animator that moves the view's translation from (f, f2) to (f3, f4) along a
     * straight path. It returns null when start and end are equal. round and round2 add the
     * rounded translation change to i and i2, and are passed to the TranslationListener along with
     * the view's original translations.
     */
    public static ObjectAnimator createTranslationAnimator(View view, TransitionValues transitionValues, int i, int i2, float f, float f2, float f3, float f4, DecelerateInterpolator decelerateInterpolator, AnimatorHost animatorHost) {
        ObjectAnimator ofFloat;
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // If the transition view carries a stored position (x at index 0, y at index 1), the start
        // translation is recomputed from it instead of using f and f2.
        int[] iArr = (int[]) transitionValues.view.getTag(R.id.transition_position);
        if (iArr != null) {
            f = (iArr[0] - i) + translationX;
            f2 = (iArr[1] - i2) + translationY;
        }
        // Example: i = 100, f = 30 and translationX = 10 give round = 20 + 100 = 120.
        int round = Math.round(f - translationX) + i;
        int round2 = Math.round(f2 - translationY) + i2;
        // The view is moved to the start translation right away, even when no animator is
        // returned.
        view.setTranslationX(f);
        view.setTranslationY(f2);
        if (f != f3 || f2 != f4) {
            Path path = new Path();
            path.moveTo(f, f2);
            path.lineTo(f3, f4);
            // A single Path animates TRANSLATION_X and TRANSLATION_Y together, so both axes
            // advance in step.
            ofFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path);
            // One listener is registered on the host and on the animator, including its pause
            // events, so it receives callbacks from both sources.
            TranslationListener translationListener = new TranslationListener(view, transitionValues.view, round, round2, translationX, translationY);
            animatorHost.addListener(translationListener);
            ofFloat.addListener(translationListener);
            ofFloat.addPauseListener(translationListener);
            ofFloat.setInterpolator(decelerateInterpolator);
        } else {
            ofFloat = null;
        }
        return ofFloat;
    }

    /**
     * Identical characters match at once; different ones match only when ignoreCase is true. After
     * upper-casing both, the lower-case forms of those upper forms are also compared. This catches
     * characters whose upper forms differ but whose lower forms agree.
     */
    public final static boolean charsEqual(char other, char char_, boolean ignoreCase) {
        char uppercase;
        if (other == char_) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char uppercase2 = Character.toUpperCase(other);
        uppercase = Character.toUpperCase(char_);
        return uppercase2 == uppercase || Character.toLowerCase(uppercase2) == Character.toLowerCase(uppercase);
    }

    /**
     * The getClass calls throw NullPointerException for a null request or key. byte[] values are
     * returned as a copy made with Arrays.copyOf, so callers cannot change the stored array. A
     * missing key and a stored null both yield defaultValue.
     */
    public final static Object getValueOrDefault(AccountResult accountRequest, ResultKey requestKey, Serializable defaultValue) {
        Object clone;
        accountRequest.getClass();
        requestKey.getClass();
        Object obj = accountRequest.values.get(requestKey);
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            clone = Arrays.copyOf(bArr, bArr.length);
        } else {
            clone = obj;
        }
        return clone == null ? defaultValue : clone;
    }

    /**
     * Skips to the first START_TAG (event 2) and throws if END_DOCUMENT (event 1) comes first.
     * When attribute 0 or attribute 5 is missing, the <font> children become a FontFamily, and
     * null is returned if there are none. Otherwise the family is read as <fallback> children and
     * returned as a ProviderFamily.
     */
    public static FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources r) throws IOException, XmlPullParserException {
        TypedArray obtainAttributes;
        while (true) {
            int next = parser.next();
            if (next == 2) {
                break;
            }
            if (next == 1) {
                throw new XmlPullParserException("No start tag found");
            }
        }
        // require throws XmlPullParserException unless the parser sits on a START_TAG named
        // font-family.
        parser.require(2, null, "font-family");
        if (!parser.getName().equals("font-family")) {
            skipElement(parser);
            return null;
        }
        TypedArray obtainAttributes3 = r.obtainAttributes(Xml.asAttributeSet(parser), FontAttrs.FAMILY_ATTRS);
        String string = obtainAttributes3.getString(0);
        String string2 = obtainAttributes3.getString(5);
        String string3 = obtainAttributes3.getString(6);
        String string4 = obtainAttributes3.getString(2);
        // Absent attributes default to resource id 0, 1 and 500. An id of 0 makes loadBase64Arrays
        // return an empty list.
        int resourceId = obtainAttributes3.getResourceId(1, 0);
        int integer = obtainAttributes3.getInteger(3, 1);
        int integer2 = obtainAttributes3.getInteger(4, 500);
        String string5 = obtainAttributes3.getString(7);
        // The attribute values are already copied into locals, so the TypedArray is recycled
        // before any children are read.
        obtainAttributes3.recycle();
        if (string == null || string2 == null) {
            ArrayList arrayList = new ArrayList();
            // Reads until the END_TAG (event 3) that closes font-family. Elements that are not
            // <font> are consumed whole by skipElement.
            while (parser.next() != 3) {
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("font")) {
                        obtainAttributes = r.obtainAttributes(Xml.asAttributeSet(parser), FontAttrs.FONT_ATTRS);
                        // Each font attribute prefers the higher index when it has a value and
                        // falls back to the lower one. Example: weight reads index 8 if set, else
                        // index 1, defaulting to 400. italic is true only when the chosen value
                        // equals 1.
                        int i = obtainAttributes.hasValue(8) ? 8 : 1;
                        int weight = obtainAttributes.getInt(i, 400);
                        boolean italic = 1 == obtainAttributes.getInt(obtainAttributes.hasValue(6) ? 6 : 2, 0);
                        int i3 = obtainAttributes.hasValue(9) ? 9 : 3;
                        int i4 = !obtainAttributes.hasValue(7) ? 4 : 7;
                        String string6 = obtainAttributes.getString(i4);
                        int i5 = obtainAttributes.getInt(i3, 0);
                        int i6 = !obtainAttributes.hasValue(5) ? 0 : 5;
                        int resourceId2 = obtainAttributes.getResourceId(i6, 0);
                        String string7 = obtainAttributes.getString(i6);
                        obtainAttributes.recycle();
                        // Consumes the rest of the <font> element up to its END_TAG, skipping any
                        // nested children.
                        while (parser.next() != 3) {
                            skipElement(parser);
                        }
                        arrayList.add(new FontFileResourceEntry(string7, weight, italic, string6, i5, resourceId2));
                    } else {
                        skipElement(parser);
                    }
                }
            }
            if (arrayList.isEmpty()) {
                return null;
            }
            return new FontFamilyFilesResourceEntry((FontFileResourceEntry[]) arrayList.toArray(new FontFileResourceEntry[0]));
        }
        // Provider form: every fallback shares the same decoded arrays taken from resourceId.
        List loadBase64Arrays = loadBase64Arrays(r, resourceId);
        ArrayList arrayList2 = new ArrayList();
        while (parser.next() != 3) {
            if (parser.getEventType() == 2) {
                if (parser.getName().equals("fallback")) {
                    TypedArray obtainAttributes4 = r.obtainAttributes(Xml.asAttributeSet(parser), FontAttrs.FALLBACK_ATTRS);
                    try {
                        String string8 = obtainAttributes4.getString(0);
                        String string9 = obtainAttributes4.getString(1);
                        String string10 = obtainAttributes4.getString(2);
                        // The fallback's attribute 0 is mandatory. The catch block recycles the
                        // TypedArray before rethrowing, so it is released on failure too.
                        if (string8 == null) {
                            throw new XmlPullParserException("query attribute must be set in fallback element");
                        }
                        while (parser.next() != 3) {
                            skipElement(parser);
                        }
                        FallbackFont fallbackFont = new FallbackFont(string, string2, string8, loadBase64Arrays, string9, string10);
                        obtainAttributes4.recycle();
                        arrayList2.add(fallbackFont);
                    } catch (Throwable th) {
                        obtainAttributes4.recycle();
                        throw th;
                    }
                } else {
                    skipElement(parser);
                }
            }
        }
        // With no <fallback> children, the family's own string3 becomes the only fallback, and
        // string4 adds a second one when present. If string3 is also missing, the failure goes to
        // throwIllegalArgument.
        if (arrayList2.isEmpty()) {
            if (string3 == null) {
                InteractionRowMapper.throwIllegalArgument("The provider font XML requires query attribute or fallback children.");
                return null;
            }
            arrayList2.add(new FallbackFont(string, string2, string3, loadBase64Arrays, null, null));
            if (string4 != null) {
                arrayList2.add(new FallbackFont(string, string2, string4, loadBase64Arrays, null, null));
            }
        }
        return new ProviderFamily(arrayList2, integer, integer2, string5);
    }

    /**
     * Copies all of buffer1 from 0 to its capacity, ignoring its position and limit, then bytes
     * [i, i + i2) of buffer2, and returns the result flipped and ready to read. Duplicates are
     * used, so the callers' buffers keep their positions. Example: buffer1 capacity 4, i = 2, i2 =
     * 3 gives 7 bytes: buffer1's 4, then buffer2's bytes 2 to 4.
     */
    public final static ByteBuffer concatByteBuffers(ByteBuffer buffer1, ByteBuffer buffer2, int i, int i2, ByteBuffer byteBuffer) {
        buffer1.getClass();
        // Comparing against capacity - i2 avoids overflow in i + i2. Example: with capacity 8 and
        // i2 = 3, i may be at most 5.
        if (i < 0 || i2 < 0 || i > buffer2.capacity() - i2) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return null;
        }
        ByteBuffer duplicate = buffer1.duplicate();
        duplicate.position(0);
        duplicate.limit(buffer1.capacity());
        ByteBuffer duplicate2 = buffer2.duplicate();
        duplicate2.position(i);
        duplicate2.limit(i2 + i);
        int remaining = duplicate.remaining() + duplicate2.remaining();
        if (byteBuffer != null) {
            // The supplied buffer is reused only if it can hold every byte. Otherwise a new direct
            // buffer of exactly the needed size is allocated.
            if (byteBuffer.capacity() >= remaining) {
                byteBuffer.clear();
            } else {
                byteBuffer = null;
            }
            if (byteBuffer == null) {
                ByteBuffer allocateDirect = ByteBuffer.allocateDirect(remaining);
                allocateDirect.clear();
                byteBuffer = allocateDirect;
            }
        } else {
            ByteBuffer allocateDirect2 = ByteBuffer.allocateDirect(remaining);
            allocateDirect2.clear();
            byteBuffer = allocateDirect2;
        }
        byteBuffer.put(duplicate);
        byteBuffer.put(duplicate2);
        byteBuffer.flip();
        return byteBuffer;
    }

    /**
     * Subtracts n emitted items from the requested amount. An unbounded (Long.MAX_VALUE) amount is
     * left alone. Example: r = 3 and n = 5 give u = -2, which is logged as an
     * IllegalStateException and stored as 0.
     */
    public static void produced(AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            if (r == Long.MAX_VALUE) {
                return;
            }
            u = r - n;
            if (u < 0) {
                ErrorLogger.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
        } while (!requested.compareAndSet(r, u));
    }

    /**
     * Returns a list of lists of decoded byte arrays, or an empty list for id 0 or an empty array.
     * If the first item is a reference (type 1), each nonzero entry names a string array that
     * becomes its own inner list. Otherwise the resource itself is one string array and yields a
     * single inner list. The finally block recycles the TypedArray even if decoding throws.
     */
    public static List loadBase64Arrays(Resources resources, int i) {
        if (i == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList arrayList = new ArrayList();
            if (obtainTypedArray.getType(0) == 1) {
                for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
                    int resourceId = obtainTypedArray.getResourceId(i2, 0);
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList arrayList2 = new ArrayList();
                        for (String str : stringArray) {
                            arrayList2.add(Base64.decode(str, 0));
                        }
                        arrayList.add(arrayList2);
                    }
                }
            } else {
                String[] stringArray2 = resources.getStringArray(i);
                ArrayList arrayList3 = new ArrayList();
                for (String str2 : stringArray2) {
                    arrayList3.add(Base64.decode(str2, 0));
                }
                arrayList.add(arrayList3);
            }
            return arrayList;
        } finally {
            obtainTypedArray.recycle();
        }
    }

    // Skips the current element together with all of its nested children.
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        // Depth starts at 1 because the parser must already sit on the element's START_TAG.
        // Example: from <a> in <a><b/></a>, <b> raises depth to 2, </b> lowers it to 1, and </a>
        // reaches 0.
        int i = 1;
        while (i > 0) {
            int next = parser.next();
            if (next == 2) {
                i++;
            } else if (next == 3) {
                i--;
            }
        }
    }

    /**
     * Picks the first non-null member in the order cipher, signature, mac, identity credential.
     * The identity credential is used only on API 30 and above. A null holder, or one with nothing
     * set, yields null.
     */
    public static BiometricPrompt.CryptoObject toCryptoObject(CryptoHolder credentialInfo) {
        BiometricPrompt.CryptoObject cryptoObject;
        IdentityCredential identityCredential;
        if (credentialInfo == null) {
            return null;
        }
        Cipher cipher = credentialInfo.cipher;
        if (cipher != null) {
            cryptoObject = CryptoObjects.fromCipher(cipher);
        } else {
            Signature signature = credentialInfo.signature;
            if (signature != null) {
                cryptoObject = CryptoObjects.fromSignature(signature);
            } else {
                Mac mac = credentialInfo.mac;
                if (mac != null) {
                    cryptoObject = CryptoObjects.fromMac(mac);
                } else if (Build.VERSION.SDK_INT < 30 || (identityCredential = credentialInfo.identityCredential) == null) {
                    cryptoObject = null;
                } else {
                    cryptoObject = IdentityCryptoObjects.fromIdentityCredential(identityCredential);
                }
            }
        }
        return cryptoObject;
    }

    /**
     * Valid indexes satisfy 0 <= i < i2. A negative index is reported before a negative size is
     * looked at. Example: (5, 5) throws "index (5) must be less than size (5)". A negative size
     * with a non-negative index throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int i, int i2) {
        String format;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                format = CompatUtils.formatMessage("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                throw new IllegalArgumentException(new StringBuilder(String.valueOf(i2).length() + 15).append("negative size: ").append(i2).toString());
            } else {
                format = CompatUtils.formatMessage("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message reports a bad start first, then a bad end,
     * then the order. Example: (4, 2, 10) gives "end index (2) must not be less than start index
     * (4)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionIndex(start, size, "start index") : (end < 0 || end > size) ? badPositionIndex(end, size, "end index") : CompatUtils.formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * The builder capacity adds 15 for the "negative size: " prefix, which is exactly 15
     * characters.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return CompatUtils.formatMessage("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return CompatUtils.formatMessage("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException(new StringBuilder(String.valueOf(size).length() + 15).append("negative size: ").append(size).toString());
    }

    /**
     * Returns the view's current vertical translation, whatever edge is set.
     */
    @Override
    public final float getPrimaryAnimatedValue(ViewGroup sceneRoot, View view) {
        return view.getTranslationY();
    }

    /**
     * Offsets the current horizontal translation by the full scene width. Edge 0 subtracts it and
     * edge 2 adds it. Edge 1 and the default branch depend on layout direction, 1 being
     * right-to-left, and mirror each other. Example: width 1080, translationX 0, edge 1,
     * left-to-right gives -1080.
     */
    @Override
    public final float getStartAnimatedValue(ViewGroup sceneRoot, View view) {
        float width;
        switch (this.edge) {
            case 0:
                return view.getTranslationX() - sceneRoot.getWidth();
            case 1:
                if (sceneRoot.getLayoutDirection() == 1) {
                    width = view.getTranslationX() + sceneRoot.getWidth();
                } else {
                    width = view.getTranslationX() - sceneRoot.getWidth();
                }
                return width;
            case 2:
                return view.getTranslationX() + sceneRoot.getWidth();
            default:
                if (sceneRoot.getLayoutDirection() == 1) {
                    float width2 = sceneRoot.getWidth();
                    return view.getTranslationX() - width2;
                }
                float width3 = sceneRoot.getWidth();
                return view.getTranslationX() + width3;
        }
    }

    /** True when view is laid out right to left. */
    public static boolean isRtl(android.view.View view) {
        return view.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** The bounds of view in the coordinates of parent, one of its ancestors. */
    public static android.graphics.Rect boundsRelativeTo(android.view.View parent, android.view.View view) {
        int[] parentLocation = new int[2];
        int[] viewLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        view.getLocationOnScreen(viewLocation);
        int left = viewLocation[0] - parentLocation[0];
        int top = viewLocation[1] - parentLocation[1];
        return new android.graphics.Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
