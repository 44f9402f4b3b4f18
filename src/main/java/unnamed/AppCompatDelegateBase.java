/*
 * Combines a delegate base class, whose abstract and no-op members define what a window delegate
 * must supply, with static helpers that do not depend on it. The helpers cover creating a theme
 * overlay context, reading bounded system properties, matching the device model against a map of
 * SDK ranges, and applying camera capture options. They also persist a single app-locales string
 * to a private XML file, compare values null-first, create a per-account cache lazily, and load a
 * cached name and photo from files. Each helper stands alone. The only shared state is LOCK, which
 * both locale methods hold so that a write and a read of the record file never interleave.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.util.Xml;
import android.view.KeyEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class AppCompatDelegateBase implements DelegateCallbacks {
    public abstract int getNavigationMode();

    public void onStop() {
    }

    public void onPostResume() {
    }

    public abstract int getDisplayOptions();

    /**
     * Returns false unless overridden, so callers see the shortcut as not consumed.
     */
    public boolean onKeyShortcut(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean onKeyDown(int i, KeyEvent keyEvent);

    public abstract boolean clearFlag(int i, int i2);

    public void onContentScrollChanged(int actionBarHiddenVisibility, int i) {
    }

    public abstract Context getContext();

    public abstract boolean applyFlag(int i, int i2);

    /**
     * Reads a presence flag first. An int of 0 means null was written, and nothing more is
     * consumed. Any other value lets the creator read the object from the bytes that follow. The
     * flag must have been written by the matching write side, in the same order.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public abstract void setWindowFullscreen(boolean enabled);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(CharSequence title);

    public abstract void setFeatureIndeterminate(boolean indeterminate);

    public boolean onBackPressed() {
        return false;
    }

    public void onPanelClosed(boolean z) {
    }

    public abstract int getStatusBarHeight();

    public boolean hasCustomTitle() {
        return false;
    }

    public boolean isOverlayActionMode() {
        return false;
    }

    public void onSupportActionModeFinished(boolean mActivityHandlesActionMode) {
    }

    /**
     * Returns null unless overridden, so no support action mode is started.
     */
    public ActionMode startSupportActionMode(MultiTypeHolder2 callback) {
        return null;
    }

    public abstract boolean isDestroyed();

    /**
     * Index 0 is the platform theme attribute and index 1 a fallback attribute;
     * createThemedContext reads them in that order.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130970227};
    /**
     * Single attribute whose resource id decides whether createThemedContext wraps the context at
     * all.
     */
    public static final int[] STYLE_ATTRS = {2130969674};

    /**
     * Wraps contextIn in a ThemeOverlayContext when the attribute set names a theme through
     * STYLE_ATTRS. It then layers styles onto the wrapper: first each non-zero theme referenced by
     * parentThemeAttrsId, in array order, then the theme from THEME_ATTRS. Every applyStyle call
     * forces, so a later style overrides values set by an earlier one and the THEME_ATTRS theme
     * wins. parentTheme and overlayTheme are passed to obtainStyledAttributes as the default style
     * attribute and the default style resource. Returns contextIn unchanged when no theme is
     * found.
     */
    public static Context createThemedContext(int parentTheme, int overlayTheme, Context contextIn,
                                              AttributeSet attrs,
                                              int[] parentThemeAttrsId) {
        // One-element array used only as a holder for the looked-up id.
        final int[] result = new int[1];
        TypedArray a = contextIn.obtainStyledAttributes(attrs, STYLE_ATTRS, parentTheme, overlayTheme);
        result[0] = a.getResourceId(0, 0);
        // Each TypedArray is recycled right after its values are read and must not be read
        // afterwards.
        a.recycle();
        int themeResId = result[0];
        // True when contextIn already is an overlay for this same theme. Wrapping it again would
        // stack an identical overlay, so the method then returns contextIn as is.
        boolean themeChanged = contextIn instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) contextIn).getThemeResId() == themeResId;
        if (themeResId != 0 && !themeChanged) {
            ContextThemeWrapper overlayedContextWrapper = new ContextThemeWrapper(contextIn, themeResId);
            // Every non-zero theme found for the given attributes is applied to the new context, in order
            int length = parentThemeAttrsId.length;
            // All ids are collected first so the TypedArray can be recycled before any style is
            // applied. Zero entries mean the attribute was absent and are skipped below.
            int[] parentThemeIds = new int[length];
            if (parentThemeAttrsId.length > 0) {
                a = contextIn.obtainStyledAttributes(attrs, parentThemeAttrsId, parentTheme, overlayTheme);
                for (int i = 0; i < parentThemeAttrsId.length; i++) {
                    parentThemeIds[i] = a.getResourceId(i, 0);
                }
                a.recycle();
            }
            for (int i = 0; i < length; i++) {
                int parentThemeId = parentThemeIds[i];
                if (parentThemeId != 0) {
                    overlayedContextWrapper.getTheme().applyStyle(parentThemeId, true);
                }
            }
            a = contextIn.obtainStyledAttributes(attrs, THEME_ATTRS);
            int appBarParentThemeId = a.getResourceId(0, 0);
            int mainParentThemeId = a.getResourceId(1, 0);
            a.recycle();
            // Example: if the first attribute is 0 but the second names a theme, that second theme
            // is applied. If both are set, only the first is.
            appBarParentThemeId = appBarParentThemeId != 0 ? appBarParentThemeId : mainParentThemeId;
            if (appBarParentThemeId != 0) {
                overlayedContextWrapper.getTheme().applyStyle(appBarParentThemeId, true);
            }
            return overlayedContextWrapper;
        }
        return contextIn;
    }

    public static Context wrapContextIfNeeded(Context baseContext, AttributeSet attrs,
                                              int parentTheme, int overlayTheme) {
        // With an empty parent list, only the STYLE_ATTRS check and the THEME_ATTRS theme take
        // effect.
        return createThemedContext(parentTheme, overlayTheme, baseContext, attrs, new int[0]);
    }

    /**
     * Reads name as a long bounded to at least 1. The upper bound is Integer.MAX_VALUE when bit 8
     * of flags is set and 2097150 otherwise, so the cast back to int cannot overflow for a parsed
     * value. defaultValue itself is not range-checked. Example: with flags 8 and an unset
     * property, defaultValue is returned. With flags 0 and a value of 3000000, an
     * IllegalStateException is thrown.
     */
    public static int getIntSystemProperty(int defaultValue, int flags, String name) {
        return (int) getLongSystemProperty(name, (long) defaultValue, 1L, (long) ((8 & flags) != 0 ? Integer.MAX_VALUE : 2097150));
    }

    public static final long getLongSystemProperty(String name, long defaultValue, long minValue, long maxValue) {
        String value = null;
        // A SecurityException is swallowed, so a property that cannot be read behaves like an
        // unset one and yields defaultValue.
        try {
            value = System.getProperty(name);
        } catch (SecurityException ex) {
        }
        long result;
        if (value == null) {
            result = defaultValue;
        } else {
            // Bounds are inclusive. Example with min 1 and max 10: "5" returns 5, "0" or "11"
            // throw the out-of-range error, and a value that toLongOrNull rejects, such as "abc",
            // throws the unrecognized-value error.
            Long parsed = kotlin.text.StringsKt.toLongOrNull(value);
            if (parsed != null) {
                long parsedValue = parsed.longValue();
                if (minValue <= parsedValue && parsedValue <= maxValue) {
                    result = parsedValue;
                } else {
                    throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsedValue + '\'').toString());
                }
            } else {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + '\'').toString());
            }
        }
        return result;
    }

    /**
     * Returns true only when the manufacturer or the brand matches the name checked below,
     * ignoring case, and the upper-cased model is a key of
     * ExtraCroppingQuirk.SAMSUNG_DISTORTION_MODELS. A null Range
     * stored for that model matches every SDK level. Otherwise the current SDK_INT must fall
     * inside the stored Range.
     */
    public static boolean isSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        LinkedHashMap models = ExtraCroppingQuirk.SAMSUNG_DISTORTION_MODELS;
        String model = Build.MODEL;
        // Locale.ROOT keeps upper-casing independent of the device language, so lookups by model
        // stay stable.
        Locale locale = Locale.ROOT;
        String upperModel = model.toUpperCase(locale);
        if (models.containsKey(upperModel)) {
            String key = model.toUpperCase(locale);
            Range range = (Range) models.get(key);
            if (range != null) {
                return range.contains(Integer.valueOf(Build.VERSION.SDK_INT));
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every entry in the map's iteration order. Entries whose key is not a
     * CaptureRequest.Key are skipped, and a rejected value is only logged, so one bad entry does
     * not stop the rest.
     */
    public static final void applyCaptureOptions(CaptureRequest.Builder builder, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            applyCaptureKey(builder, entry.getKey(), entry.getValue());
        }
    }

    public static final void applyCaptureKey(CaptureRequest.Builder builder, Object key, Object value) {
        // Keys of any other type, including null, are ignored without logging.
        if (key != null && key instanceof CaptureRequest.Key) {
            CaptureRequest.Key requestKey = (CaptureRequest.Key) key;
            try {
                builder.set(requestKey, value);
            } catch (IllegalArgumentException e) {
                Log.w("CXCP", "Failed to set [" + requestKey.getName() + ": " + value + "] on CaptureRequest.Builder", e);
            }
        }
    }

    /**
     * Persists language as the application_locales attribute of a single locales element,
     * replacing any earlier record because MODE_PRIVATE output without append overwrites the file.
     * An empty language deletes the record file instead, so readAppLocales then returns empty. All
     * work runs under LOCK, which readAppLocales shares.
     */
    public static void saveAppLocales(Context context, String language) {
        synchronized (LOCK) {
            if (!language.equals(EMPTY_STRING)) {
                FileOutputStream fos = null;
                try {
                    fos = context.openFileOutput(APPLICATION_LOCALES_RECORD_FILE, Context.MODE_PRIVATE);
                } catch (FileNotFoundException e) {
                    Log.w(SERIALIZATION_TAG, "Storing App Locales : FileNotFoundException: Cannot open file " + APPLICATION_LOCALES_RECORD_FILE + " for writing ");
                    // Nothing is written if the file cannot be opened; the method returns without
                    // throwing.
                    return;
                }

                XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(fos, null);
                    serializer.startDocument("UTF-8", Boolean.TRUE);
                    serializer.startTag(null, LOCALES_FILE_TAG);
                    serializer.attribute(null, APPLICATION_LOCALES_ATTRIBUTE, language);
                    serializer.endTag(null, LOCALES_FILE_TAG);
                    serializer.endDocument();
                } catch (Exception e) {
                    // Serializer failures are logged, not rethrown, and the finally block still
                    // closes the stream.
                    Log.w(SERIALIZATION_TAG, "Storing App Locales : Failed to persist app-locales in storage ", e);
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                }
            } else {
                context.deleteFile(APPLICATION_LOCALES_RECORD_FILE);
            }
        }
    }

    /**
     * Returns the stored locales string, or the empty string when no record file exists. Parsing
     * walks start tags in document order and reads the application_locales attribute of the first
     * locales tag. Parse or I/O failures are logged and leave the result empty. Holding LOCK keeps
     * a concurrent saveAppLocales from rewriting the file during the read.
     */
    public static String readAppLocales(Context context) {
        String appLocale = EMPTY_STRING;
        synchronized (LOCK) {
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(APPLICATION_LOCALES_RECORD_FILE);
            } catch (FileNotFoundException e) {
                return appLocale;
            }

            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fis, "UTF-8");
                // The depth before the first event is 0, which is the level the end-tag check
                // below compares against.
                int depth = parser.getDepth();
                // Walk through the xml tags until the end of the enclosing element and read the value
                // of APPLICATION_LOCALES_ATTRIBUTE from the first locales tag
                while (true) {
                    int type = parser.next();
                    if (type == XmlPullParser.END_DOCUMENT
                            || (type == XmlPullParser.END_TAG && parser.getDepth() <= depth)) {
                        break;
                    }
                    // next() returns only start tags, end tags, text and the document end.
                    // Skipping end tags and text means getName() is read only on start tags, and
                    // start tags with another name are passed over.
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT
                            || !parser.getName().equals(LOCALES_FILE_TAG)) {
                        continue;
                    }
                    appLocale = parser.getAttributeValue(null, APPLICATION_LOCALES_ATTRIBUTE);
                    break;
                }
            } catch (XmlPullParserException | IOException e) {
                Log.w(SERIALIZATION_TAG, "Reading app Locales : Unable to parse through file :" + APPLICATION_LOCALES_RECORD_FILE);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            // An empty result removes the record file, so the next call finds no file and returns
            // empty at once.
            if (appLocale.isEmpty()) {
                context.deleteFile(APPLICATION_LOCALES_RECORD_FILE);
            }
        }
        return appLocale;
    }

    /**
     * Wraps the loaders in a SortComparator built with tag 0 when at least one loader is given.
     * With no loaders it passes "Failed requirement." to
     * InteractionRowMapper.throwIllegalArgument, and the null return is reached only if that call
     * returns normally.
     */
    public static SortComparator requireAll(ContactLoader... loaders) {
        if (loaders.length > 0) {
            return new SortComparator(loaders, (byte) 0);
        }
        InteractionRowMapper.throwIllegalArgument("Failed requirement.");
        return null;
    }

    /**
     * Null-first ordering: two nulls are equal, and a null sorts before any value. Example: (null,
     * 5) gives -1, (5, null) gives 1, and (3, 5) gives 3.compareTo(5).
     */
    public static int compareNullable(Comparable x, Comparable y) {
        if (x == null) {
            return y == null ? 0 : -1;
        } else if (y == null) {
            return 1;
        } else {
            return x.compareTo(y);
        }
    }

    /**
     * Reference equality covers two nulls and the same instance. Otherwise returnType.equals
     * decides, so the result is only as symmetric as that equals.
     */
    public static boolean equalsNullSafe(Object returnType, Object newType) {
        return returnType == newType || (returnType != null && returnType.equals(newType));
    }

    /**
     * Creates the account's cache chain at most once, guarded by the account's own monitor so
     * concurrent callers cannot build two. The chain wraps a WaveformLoader over the app's files
     * and cache directories and the account id, layers CallableSingle and an ObservableWrapper with a
     * kind-2 ErrorLogger2 (an empty profile on failure), and subscribes it on the IO scheduler. The result is published to
     * account.cacheHolder; the profiles it gives feed account.profile. The return value is
     * account.searchObservable, not the new wrapper.
     */
    public static SearchObservable getOrCreateCache(Context appContext, DeviceAccount account) {
        synchronized (account) {
            if (account.cacheWrapper == null) {
                File filesDir = appContext.getFilesDir();
                File cacheDir = appContext.getCacheDir();
                byte kind = 2;
                account.cacheWrapper = new CachedLoader(new ObservableWrapper(new CallableSingle(new WaveformLoader(filesDir, cacheDir, account
                        .accountId), (byte) 5), new ErrorLogger2(kind), null).subscribeOn(DeviceSchedulers.IO));
                account.cacheHolder.publish((CachedLoader) account.cacheWrapper);
                account.searchObservable.subscribe((Consumer3) profile -> account.profile.onNext((EmptyResults) profile), BackendRunner.ON_ERROR);
            }
            return account.searchObservable;
        }
    }

    /**
     * Returns the name and photo from the nameFile and photoFile copies, or from profileFile when
     * those copies are stale, refreshing them. A missing profileFile gives EmptyResults.EMPTY even
     * if the copies exist. The copies are used only when nameFile exists and was modified no
     * earlier than profileFile; the photo copy is optional. The decode path rewrites nameFile
     * synchronously but queues the photo write on the IO worker.
     */
    public static EmptyResults loadCachedBitmap(File nameFile, File photoFile, File profileFile) throws FileNotFoundException, MalformedURLException, FileWalkException, InvalidProfileException {
        if (!profileFile.exists()) {
            return EmptyResults.EMPTY;
        }
        // Example: with the profile modified at 1000, a name copy modified at 1000 or later uses
        // the copies, while a copy at 999 falls through to decoding the profile.
        if (nameFile.exists() && nameFile.lastModified() >= profileFile.lastModified()) {
            Object empty = EmptyResults.EMPTY;
            String name = kotlin.io.FilesKt.readText(nameFile, java.nio.charset.StandardCharsets.UTF_8);
            Bitmap photo;
            if (photoFile.exists()) {
                String format = BitmapCodec.DEFAULT_FORMAT;
                photo = BitmapCodec.decode(kotlin.io.FilesKt.readBytes(photoFile));
            } else {
                photo = null;
            }
            return new EmptyResults(name, null, photo);
        } else {
            SocketServer data = ProfileStorage.decode(ProfileStorage.readFile(profileFile));
            String name = data.name;
            byte[] compressed = data.photo;
            // A missing name is stored as an empty string, so nameFile still exists and the next
            // call can take the cached branch.
            FileUtils.writeText(nameFile, name == null ? "" : name);
            if (compressed == null) {
                photoFile.delete();
                return new EmptyResults(name, null, null);
            }
            String format = BitmapCodec.DEFAULT_FORMAT;
            Bitmap bitmap = BitmapCodec.decode(compressed);
            // Bytes that fail to decode give a result with the name only; photoFile is then
            // neither written nor removed.
            if (bitmap == null) {
                return new EmptyResults(name, null, null);
            }
            Bitmap normalized = BitmapCodec.normalize(bitmap);
            // When normalize returns the same instance, the original compressed bytes are queued
            // for photoFile. Otherwise the original bitmap is recycled, because only the
            // normalized one is returned, and the normalized bitmap is queued instead.
            if (normalized == bitmap) {
                DeviceSchedulers.IO.worker().submit(new TaskDispatcher2(photoFile, compressed, (byte) 13));
                return new EmptyResults(name, null, bitmap);
            }
            bitmap.recycle();
            DeviceSchedulers.IO.worker().submit(new TaskDispatcher2(photoFile, normalized, (byte) 14));
            return new EmptyResults(name, null, normalized);
        }
    }

    /**
     * Reads the ArrayHolder stored at the given field offset of mutableList. Unless its immutable
     * flag is set, it replaces the holder with withCapacity of double its size, or 10 when empty,
     * and writes the new holder back. Example: size 6 becomes capacity 12, and size 0 becomes 10.
     * A holder already flagged immutable is returned as is.
     */
    public static ArrayHolder ensureCapacity(long field, Object mutableList) {
        ArrayHolder immutableField = (ArrayHolder) UnsafeAccess.getObject(field, mutableList);
        if (!immutableField.immutable) {
            int size = immutableField.size;
            immutableField = immutableField.withCapacity(size == 0 ? 10 : size << 1);
            UnsafeAccess.putObject(field, mutableList, immutableField);
        }
        return immutableField;
    }

    /**
     * Shared by saveAppLocales and readAppLocales so the record file is written or read by one
     * call at a time.
     */
    public static final Object LOCK = new Object();

    private static final String APPLICATION_LOCALES_ATTRIBUTE = "application_locales";

    /**
     * Name of the private app file that holds the locales record.
     */
    private static final String APPLICATION_LOCALES_RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private static final String EMPTY_STRING = "";

    private static final String LOCALES_FILE_TAG = "locales";

    private static final String SERIALIZATION_TAG = "AppLocalesStorageHelper";
}
