/*
 * Static helpers that keep no state beyond constant tables. Camera quirk loading runs
 * loadQuirkSettings, which reads two string-array resources through readQuirkArray and turns their
 * class names into Quirk classes with loadQuirkClasses. Parent navigation resolves a parent
 * activity name with getParentActivityName, then builds an intent from it. The remaining helpers
 * stand alone: argument checks throwing StackTraceFilteredException, stream copying, array
 * helpers, JSON reading and component definitions.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonReader;
import android.util.Log;
import android.util.MalformedJsonException;

import com.google.android.gms.common.Feature;

import cx.ring.R;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public abstract class CommonUtils {
    /**
     * Play services feature descriptors named register and unregister; FEATURES lists both,
     * register first.
     */
    public static final Feature REGISTER_FEATURE = new Feature("register", -1, 1L);
    public static final Feature[] FEATURES = {REGISTER_FEATURE, new Feature("unregister", -1, 1L)};
    /**
     * Uppercase hex characters, indexed by a value from 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * A missing default-quirk key counts as enabled. Both class lists are logged and then copied
     * into fresh HashSets before QuirkSettings receives them.
     */
    public static QuirkSettings loadQuirkSettings(Context context, Bundle bundle) {
        boolean z = bundle.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
        String[] strArrReadQuirkArray = readQuirkArray(context, bundle, "androidx.camera.core.quirks.FORCE_ENABLED");
        String[] strArrReadQuirkArray2 = readQuirkArray(context, bundle, "androidx.camera.core.quirks.FORCE_DISABLED");
        ErrorLogger.debug("QuirkSettingsLoader", "Loaded quirk settings from metadata:");
        ErrorLogger.debug("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = " + z);
        ErrorLogger.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + Arrays.toString(strArrReadQuirkArray));
        ErrorLogger.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + Arrays.toString(strArrReadQuirkArray2));
        return new QuirkSettings(z, new HashSet(loadQuirkClasses(strArrReadQuirkArray)), new HashSet(loadQuirkClasses(strArrReadQuirkArray2)));
    }

    /**
     * The key must hold the int id of a string-array resource. A missing key, an id of -1 (also
     * what getInt returns for a non-int value) or an unknown resource all give an empty array; the
     * last two also log a warning.
     */
    public static String[] readQuirkArray(Context context, Bundle bundle, String str) {
        if (!bundle.containsKey(str)) {
            return new String[0];
        }
        int i = bundle.getInt(str, -1);
        if (i == -1) {
            ErrorLogger.warn("QuirkSettingsLoader", "Resource ID not found for key: ".concat(str));
            return new String[0];
        }
        try {
            return context.getResources().getStringArray(i);
        } catch (Resources.NotFoundException e) {
            ErrorLogger.warn("QuirkSettingsLoader", "Quirk class names resource not found: " + i, e);
            return new String[0];
        }
    }

    /**
     * Each name is loaded with Class.forName and kept only if it is assignable to Quirk. Unknown
     * names and non-Quirk classes are logged and skipped, and repeated names collapse into one
     * entry.
     */
    public static HashSet loadQuirkClasses(String[] strArr) {
        HashSet hashSet = new HashSet();
        for (String str : strArr) {
            Class cls = Quirk.class;
            Class cls2 = null;
            try {
                Class<?> cls3 = Class.forName(str);
                if (cls.isAssignableFrom(cls3)) {
                    cls2 = cls3;
                } else {
                    ErrorLogger.warn("QuirkSettingsLoader", str + " does not implement the Quirk interface.");
                }
            } catch (ClassNotFoundException e) {
                ErrorLogger.warn("QuirkSettingsLoader", "Class not found: ".concat(str), e);
            }
            if (cls2 != null) {
                hashSet.add(cls2);
            }
        }
        return hashSet;
    }

    /**
     * Maps the TitleKind ordinal to a string resource id. Ordinals 0 and 9, and any value not
     * listed, share the default id.
     */
    public static int getTitleResId(Enum titleKind) {
        switch (titleKind.ordinal()) {
            case 1:
                return R.string.call_state_searching;
            case 2:
                return R.string.call_state_connecting;
            case 3:
                return R.string.call_state_ringing;
            case 4:
                return R.string.call_state_current;
            case 5:
                return R.string.call_state_hungup;
            case 6:
                return R.string.call_state_busy;
            case 7:
                return R.string.call_state_failure;
            case 8:
                return R.string.call_state_hold;
            case 10:
                return R.string.call_state_over;
            default:
                return R.string.call_state_none;
        }
    }

    public static void checkTrue(boolean z) {
        if (!z) {
            throw new StackTraceFilteredException("Must be true");
        }
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) {
            throw new StackTraceFilteredException("Object must not be null");
        }
    }

    public static void requireNonNullNamed(Object obj, String str) {
        if (obj == null) {
            throw new StackTraceFilteredException("The parameter '" + str + "' must not be null.");
        }
    }

    public static void requireNotEmpty(String str) {
        if (str == null || str.length() == 0) {
            throw new StackTraceFilteredException("String must not be empty");
        }
    }

    public static void requireNotEmptyNamed(String str, String str2) {
        if (str == null || str.length() == 0) {
            throw new StackTraceFilteredException("The '" + str2 + "' parameter must not be empty.");
        }
    }

    /**
     * Unlike requireNotEmpty, there is no null check: a null string fails with
     * NullPointerException from length(). The caller's text becomes the message.
     */
    public static void requireNonEmptyMessage(String str, String str2) {
        if (str.length() == 0) {
            throw new StackTraceFilteredException(str2);
        }
    }

    /**
     * A null argument is ignored. Runtime exceptions from close are rethrown, while checked ones
     * such as IOException are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static void checkArgument(String message, boolean z) {
        if (!z) {
            throw new StackTraceFilteredException(message);
        }
    }

    /**
     * Input with no tokens at all returns the shared NullValue. An end of input after the first
     * token is wrapped in CustomIllegalStateException, as are malformed JSON, other I/O failures
     * and bad numbers.
     */
    public static JsonNode readJsonElement(JsonReader jsonInput) {
        // Stays true until the input has shown at least one token.
        boolean isEmpty = true;
        try {
            jsonInput.peek();
            isEmpty = false;
            return JsonElementAdapter.read(jsonInput);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new CustomIllegalStateException(e, (byte) 6);
            }
            return NullHolder.NULL_INSTANCE;
        } catch (MalformedJsonException e) {
            throw new CustomIllegalStateException(e, (byte) 6);
        } catch (IOException e) {
            throw new CustomIllegalStateException(e, (byte) 6);
        } catch (NumberFormatException e) {
            throw new CustomIllegalStateException(e, (byte) 6);
        }
    }

    /**
     * Sizes the result once, copies the first array with Arrays.copyOf (which keeps its component
     * type) and appends each further array at a running offset. E.g. [a,b] with [c] and [d,e]
     * gives length 5, with c at index 2 and d, e at 3 and 4. An element that does not fit that
     * component type raises ArrayStoreException.
     */
    public static Object[] concatArrays(Object[] objArr, Object[]... objArrArr) {
        int length = objArr.length;
        for (Object[] objArr2 : objArrArr) {
            length += objArr2.length;
        }
        Object[] objArrCopyOf = Arrays.copyOf(objArr, length);
        int length2 = objArr.length;
        for (Object[] objArr3 : objArrArr) {
            System.arraycopy(objArr3, 0, objArrCopyOf, length2, objArr3.length);
            length2 += objArr3.length;
        }
        return objArrCopyOf;
    }

    /**
     * An int[] is widened into a new long[]; a long[] is returned as the same instance; anything
     * else, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] jArr = new long[iArr.length];
            for (int i = 0; i < iArr.length; i++) {
                jArr[i] = iArr[i];
            }
            return jArr;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Copies exactly i bytes in chunks of at most 8192, e.g. 20000 as 8192, 8192 and 3616. A read
     * returning fewer bytes than requested, including -1, throws IOException, and bytes already
     * written stay in the output.
     */
    public static void copyExactly(OrderedDataInputStream orderedDataInputStream, OutputStream outputStream, int i) throws IOException {
        byte[] bArr = new byte[8192];
        while (i > 0) {
            int iMin = Math.min(i, 8192);
            int i2 = orderedDataInputStream.read(bArr, 0, iMin);
            if (i2 == iMin) {
                i -= i2;
                outputStream.write(bArr, 0, i2);
            } else {
                ArgumentChecks.throwIOExceptionWithMessage("", "Failed to copy the given amount of bytes from the inputstream to the output stream.");
                return;
            }
        }
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[8192];
        while (true) {
            int i = inputStream.read(bArr);
            if (i != -1) {
                outputStream.write(bArr, 0, i);
            } else {
                return;
            }
        }
    }

    /**
     * A null prefix or one longer than bArr gives false, and an empty prefix gives true. E.g.
     * {1,2,3} starts with {1,2} but not with {2}.
     */
    public static boolean startsWith(byte[] bArr, byte[] bArr2) {
        if (bArr2 == null || bArr.length < bArr2.length) {
            return false;
        }
        for (int i = 0; i < bArr2.length; i++) {
            if (bArr[i] != bArr2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Acquires each ContactItem in list order. If the item at index k throws SurfaceClosedException, items k-1 down
     * to 0 are released in reverse and the same exception is rethrown; the failing item is not
     * released. The early return keeps the do-while from reading index 0 of an empty list.
     */
    public static void runAll(List list) throws SurfaceClosedException {
        if (list.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            do {
                ((ContactItem) list.get(i)).acquire();
                i++;
            } while (i < list.size());
        } catch (SurfaceClosedException e) {
            // Undo the items that were already acquired before the failing one.
            while (true) {
                i--;
                if (i >= 0) {
                    ((ContactItem) list.get(i)).release();
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Builds a definition that provides a ComponentInfo made from the two strings through
     * ConstantValueProvider, with no dependencies.
     */
    public static ComponentDefinition buildRegistration(String str, String str2) {
        HashSet hashSet= new HashSet();
        HashSet hashSet2= new HashSet();
        HashSet hashSet3= new HashSet();
        hashSet.add(QualifiedKey.of(ComponentInfo.class));
        return new ComponentDefinition(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 1, new ConstantValueProvider(new ComponentInfo(str, str2), (byte) 0), hashSet3);
    }

    /**
     * Builds a definition that provides ComponentInfo and depends on Context, produced by
     * the extractor from the Context, under the given name. If the provided set already holds the
     * dependency's target, ArgumentChecks.fail is called and null is returned.
     */
    public static ComponentDefinition createComponentWithContext(String str, ContextExtractor extractor) {
        Class[] clsArr = new Class[0];
        HashSet hashSet= new HashSet();
        HashSet hashSet2= new HashSet();
        HashSet hashSet3= new HashSet();
        hashSet.add(QualifiedKey.of(ComponentInfo.class));
        for (Class cls : clsArr) {
            Preconditions.checkNotNull(cls, "Null interface");
            hashSet.add(QualifiedKey.of(cls));
        }
        Dependency dependencyRef = new Dependency(QualifiedKey.of(Context.class), 1, 0);
        if (hashSet.contains(dependencyRef.interfaceKey)) {
            ArgumentChecks.fail("Components are not allowed to depend on interfaces they themselves provide.");
            return null;
        }
        hashSet2.add(dependencyRef);
        return new ComponentDefinition(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 1, holder -> new ComponentInfo(str, extractor.extract((Context) holder.get(Context.class))), hashSet3);
    }

    /**
     * Looks up the activity with SDK-specific flag sets and throws NameNotFoundException for an
     * unknown component. The manifest parentActivityName wins; otherwise the meta-data key is
     * read. A value starting with '.' is prefixed with the package name, e.g. package p.q and
     * .Main give p.q.Main.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        String string = bundle.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        return string.charAt(0) == '.' ? context.getPackageName() + string : string;
    }

    /**
     * On API 28 and above this delegates to Handler.createAsync. Older versions
     * reflectively call Handler's hidden Looper, Callback, boolean constructor with true, and fall
     * back to a plain Handler(looper) after logging when it cannot be reached. Exceptions thrown
     * inside that constructor are unwrapped: runtime exceptions and errors are rethrown, and
     * anything else is wrapped in a RuntimeException.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InstantiationException e2) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2);
            return new Handler(looper);
        } catch (NoSuchMethodException e3) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3);
            return new Handler(looper);
        } catch (InvocationTargetException e4) {
            Throwable cause = e4.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            if (cause instanceof Error) {
                throw ((Error) cause);
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Prefers the activity's own getParentActivityIntent. Otherwise the parent name comes from the
     * manifest; an unknown current activity becomes IllegalArgumentException, and no parent gives
     * null.
     */
    public static Intent resolveParentIntent(BaseActivity baseActivityA) {
        Intent parentActivityIntent = baseActivityA.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(baseActivityA, baseActivityA.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(baseActivityA, parentActivityName);
        // A parent with no parent of its own gets a main-activity intent, otherwise a plain
        // component intent. A parent name that cannot be looked up is logged and gives null.
        try {
            if (getParentActivityName(baseActivityA, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e2) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Same resolution for any component, but the parent is placed in that component's package and
     * lookup failures propagate.
     */
    public static Intent resolveParentIntentFor(BaseActivity baseActivityA, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(baseActivityA, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(baseActivityA, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    /**
     * Compares the signed byte: -64 to 127 (unsigned 0x00–0x7F and 0xC0–0xFF) give true, and -128
     * to -65 (unsigned 0x80–0xBF) give false.
     */
    public static boolean isContinuationByte(byte b) {
        return b > -65;
    }
}
