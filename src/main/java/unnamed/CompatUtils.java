/*
 * Static helpers for argument checks, lenient message formatting, device detection, camera capture
 * options and element streams, plus abstract hooks that a subclass supplies for byte decoding,
 * item limits, margins and alpha animation. The static methods share no state; each works only
 * from its arguments, the constants and the device build fields. The capture helpers work as a
 * pair: createCaptureRequestOption wraps a request key in a CaptureOption, and toCaptureRequestMap
 * later reads each option's key back out to build a key-to-value map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class CompatUtils {

    public static final int NONE = 0;
    public static final RenderProperty IMAGE_DESTINATION = new RenderProperty("image-destination");
    public static final RenderProperty IMAGE_REPLACEMENT_TEXT_IS_LINK = new RenderProperty("image-replacement-text-is-link");
    public static final RenderProperty IMAGE_SIZE = new RenderProperty("image-size");


    /** A read-only list holding only value. */
    public static List listOf(Object value) {
        return Collections.singletonList(value);
    }

    /**
     * Marks the builder as read-only and returns it, or the shared empty instance if it holds nothing.
     * @param builder Builder.
     * @return Built instance.
     */
    public static BuildableMap build(BuildableMap builder) {
        builder.checkMutable();
        builder.readOnly = true;
        // An empty builder is still marked read-only, but callers get the shared EMPTY instance
        // instead, so every empty result is the same object.
        if (builder.size > 0) {
            return builder;
        }
        return BuildableMap.EMPTY;
    }


    public static final void checkParallelism(int parallelism) {
        // Zero and negative values fail, and 1 is the smallest level accepted.
        if (parallelism >= 1) {
            return;
        }
        InteractionRowMapper.throwIllegalArgument(NumberStrings.withPrefix(parallelism, "Expected positive parallelism level, but got "));
    }


    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order, and toIndex equal to size passes. For example,
        // fromIndex 2, toIndex 6, size 5 throws IndexOutOfBoundsException, while fromIndex 4,
        // toIndex 2, size 5 passes this check and fails below with an illegal-argument error.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(StringBuilders.startWithInts("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size)
                    .toString());
        }
        if (fromIndex <= toIndex) {
            return;
        }
        InteractionRowMapper.throwIllegalArgument(StringBuilders.joinWithInts("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
    }


    /**
     * Wrap a capture request key into an option.
     * @param key Capture request key.
     * @return Option.
     */
    public static final CaptureOption createCaptureRequestOption(CaptureRequest.Key key) {
        // getClass forces a NullPointerException for a null key before the id is built.
        key.getClass();
        String id = "camera2.captureRequest.option." + key.getName();
        // The option is declared with value type Object, and its id is the fixed prefix followed
        // by the key's name.
        return new CaptureOption(id, Object.class, key);
    }


    public static boolean isManufacturerOrBrand(String name) {
        String manufacturer = Build.MANUFACTURER;
        // The comparison ignores case and succeeds if either the manufacturer or the brand
        // matches.
        if (!manufacturer.equalsIgnoreCase(name)) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }


    public static boolean isSpreadtrumDevice() {
        // On API 31 and later the SoC manufacturer field is checked first, and a match returns
        // true without looking at the hardware name. Older releases, or a mismatch, fall through
        // to the hardware-name checks.
        if (Build.VERSION.SDK_INT < 31 || !"Spreadtrum".equalsIgnoreCase(Build.SOC_MANUFACTURER)) {
            String hardware = Build.HARDWARE;
            // Locale.ROOT keeps lowercasing independent of the device language, so the prefix test
            // behaves the same everywhere.
            Locale locale = Locale.ROOT;
            String lowerHardware = hardware.toLowerCase(locale);
            if (!StringMatching.startsWith(lowerHardware, "ums", false)) {
                // The second prefix counts only when the manufacturer or brand also matches, while
                // the first prefix alone is enough.
                if (isManufacturerOrBrand("Itel")) {
                    String lowerHardwareAgain = hardware.toLowerCase(locale);
                    if (StringMatching.startsWith(lowerHardwareAgain, "sp", false)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Format message leniently: each {@code %s} takes the next argument, surplus arguments are
     * appended in square brackets.
     * @param template Message template.
     * @param args Arguments.
     * @return Formatted message.
     */
    public static String formatMessage(String template, Object... args) {
        // i is declared outside the placeholder loop so that afterwards it tells how many
        // arguments were used and where the surplus starts.
        int i = 0;
        for (int index = 0; index < args.length; index++) {
            // Each argument is replaced in the caller's array by its string form, so the array
            // passed in is changed. Null becomes the text null, and a toString that throws is
            // logged and replaced by a marker naming the object's class, identity hash and
            // exception class.
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = new StringBuilder(arg.getClass().getName()).append('@')
                            .append(Integer.toHexString(System.identityHashCode(arg))).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = StringBuilders.startWithStrings("<", objectToString, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            args[index] = arg;
        }
        // The capacity guesses sixteen characters per argument on top of the template length.
        StringBuilder builder = new StringBuilder(template.length() + (args.length << 4));
        int templateStart = 0;
        for (; i < args.length; i++) {
            // Example: template "a=%s b=%s" with args 1, 2, 3 fills both placeholders and leaves i
            // at 2, and the surplus step below gives "a=1 b=2 [3]". With fewer arguments than
            // placeholders, the remaining %s stay as literal text.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int extra = i + 1; extra < args.length; extra++) {
                builder.append(", ");
                builder.append(args[extra]);
            }
            builder.append(']');
        }

        return builder.toString();
    }


    /**
     * Return a never-empty type-safe immutable list with just one element.
     * @param element Element.
     * @return List.
     * @param <E> Element type.
     */
    public static <E> List<E> singletonListOf(E element) {
        return Collections.singletonList(element);
    }


    /**
     * Return a sequential stream over what an {@link ElementIterator} yields for the given root and type.
     * @param element Root element.
     * @param classType Wanted type.
     * @return Stream.
     */
    public static Stream streamElementsOfType(org.jsoup.nodes.Node element, Class classType) {
        // The spliterator has no size estimate and reports itself as ordered, distinct and
        // non-null. The false argument keeps the stream sequential, and the iterator is advanced
        // only as the stream is consumed.
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new ElementIterator(element, classType), Spliterator.ORDERED | Spliterator.DISTINCT | Spliterator.NONNULL)
                                         , false);
    }


    /**
     * Convert an option holder into a capture request map.
     * @param c_requestOptions Options holder.
     * @return Capture request map.
     */
    public static final LinkedHashMap toCaptureRequestMap(OptionHolder c_requestOptions) {
        // LinkedHashMap keeps the order in which listOptions returns the options.
        final LinkedHashMap config = new LinkedHashMap<>();
        for (CaptureOption key : (Set<CaptureOption>) c_requestOptions.listOptions()) {
            final CaptureRequest.Key requestKey = key.requestKey;
            // Options without a capture request key, and options whose stored value is null, are
            // left out of the map.
            if (requestKey != null) {
                final Object value = c_requestOptions.retrieveOption(key);
                if (value != null) {
                    config.put(requestKey, value);
                }
            }
        }
        return config;
    }


    /**
     * Run a reflective check, logging under "ReflectionGuard" when it fails or a member is missing.
     * @param message Description of the check.
     * @param check Check to run.
     * @return Whether the check passed.
     */
    public static final boolean checkReflection(String message, ValueSupplier check) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            // The supplier's result is cast to Boolean, and a false result is logged with the
            // plain message before it is returned.
            boolean passed = (Boolean) check.getItem();
            if (!passed) {
                Log.e("ReflectionGuard", message);
            }
            return passed;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(message));
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(message));
        } catch (NoSuchFieldException e) {
            Log.e("ReflectionGuard", "NoSuchField: ".concat(message));
        }
        return false;
    }


    /**
     * Decode a string from the given bytes.
     * @throws DecodeException Failed to decode.
     */
    public abstract String decodeBytes(int offset, int length, byte[] data) throws DecodeException;


    public abstract int getMaxItemCount();


    public abstract int computeMargin(View view, ViewGroup.MarginLayoutParams marginLayoutParams);


    public abstract ViewPropertyAnimator animateAlpha(View view, int value);

}
