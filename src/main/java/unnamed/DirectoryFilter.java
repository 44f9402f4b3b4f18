/*
 * Implements a single function object whose byte tag picks one small, unrelated operation for f.
 * The operations are file and path checks, deleting a path, turning entries and names into
 * strings, debug and error logging, unwrapping fields, and trimming day-set preferences. Most tags
 * return their result directly. Tag 4 and unknown tags instead set a local flag and fall through
 * to the final return of that flag. The tag is fixed at construction, so one instance always
 * performs the same operation.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class DirectoryFilter implements OneArgFunction {
    public final byte tag;

    public DirectoryFilter(byte b) {
        this.tag = b;
    }

    /**
     * The store argument does not affect the instance; it only fixes the tag at 20, the
     * preference-trimming case.
     */
    public DirectoryFilter(DailyCounterStore store) {
        this.tag = 20;
    }

    @Override
    public final Object f(Object arg) {
        // Returned only by case 4 and by the default branch; every other case returns earlier.
        boolean z = false;
        Object unit = UnitResult.a;
        switch (this.tag) {
            case 0:
                try {
                    Files.delete((Path) arg);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                return unit;
            case 1:
                File file = (File) arg;
                return file.isFile();
            case 2:
                File file2 = (File) arg;
                return file2.isFile();
            case 3:
                File file3 = (File) arg;
                return !Files.isSymbolicLink(file3.toPath());
            case 4:
                File candidate = (File) arg;
                // Accepts only existing regular files or directories that are not symbolic links;
                // anything missing or linked leaves z false.
                if (!candidate.isFile() && !candidate.isDirectory() || Files.isSymbolicLink(candidate.toPath())) {
                    break;
                }
                z = true;
                break;
            case 5:
                return Boolean.TRUE;
            case 6:
                String alias = (String) arg;
                return alias;
            case 7:
                String alias2 = (String) arg;
                return alias2;
            case 8:
                Map.Entry entry = (Map.Entry) arg;
                CharSequence label;
                // The value must be a Number or a ClassCastException follows; for example ("img",
                // 3) gives "img3" while ("img", 1) gives just "img".
                if (((Number) entry.getValue()).intValue() > 1) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    label = "" + key + value;
                } else {
                    label = (CharSequence) entry.getKey();
                }
                return label;
            case 9:
                Throwable error = (Throwable) arg;
                AppLog.error("Conversation", "Conversation callback failed", error);
                return unit;
            case 10:
                ListElement element = (ListElement) arg;
                return element instanceof TypedElement ? (TypedElement) element : null;
            case 11:
                // Arrays are joined as "[a, b]", each element passed through this same case, so
                // nested arrays are joined too; non-arrays use String.valueOf, which turns null into
                // "null".
                return arg instanceof Object[] ? ArraysKt.joinToString((Object[]) arg, ", ", "[", "]", -1, "...", item -> (CharSequence) f(item)) : String.valueOf(arg);
            case 12:
                return !((DocumentEntry) arg).isDirectory();
            case 13:
                String documentName = ((DocumentEntry) arg).getName();
                String lowerCase;
                // An entry without a name maps to the empty string rather than null, so callers
                // always get a String back.
                if (documentName != null) {
                    lowerCase = documentName.toLowerCase(Locale.ROOT);
                } else {
                    lowerCase = "";
                }
                return lowerCase;
            case 14:
                return !((File) arg).isDirectory();
            case 15:
                String name = ((File) arg).getName();
                // File.getName never returns null, so no null check is needed here, unlike case
                // 13.
                String lowerCase2 = name.toLowerCase(Locale.ROOT);
                return lowerCase2;
            case 16:
                // The message is written only when debug logging is on for the "CXCP" tag.
                if (ErrorLogger.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return unit;
            case 17:
                if (ErrorLogger.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return unit;
            case 18:
                return arg;
            case 19:
                Object[] formatArgs = {arg};
                // The argument must be an integral value or String.format throws; for example a
                // byte 10 becomes "0a".
                return String.format("%02x", Arrays.copyOf(formatArgs, 1));
            case 20:
                // Keeps only today's marker in every day set and stores how many sets still had it.
                MutablePreferences prefs = (MutablePreferences) arg;
                Map entries = prefs.a();
                Map backing = prefs.a;
                long count = 0L;
                for (Map.Entry prefEntry : (Set<Map.Entry>) entries.entrySet()) {
                    // Only set-valued preferences are trimmed; entries holding other types are
                    // left untouched and are not counted.
                    if (!(prefEntry.getValue() instanceof Set)) {
                        continue;
                    }
                    PreferenceKey prefKey = (PreferenceKey) prefEntry.getKey();
                    Set days = (Set) prefEntry.getValue();
                    String today = DailyCounterStore.dayKey(System.currentTimeMillis());
                    // A set that lacks today's key is dropped completely, not emptied, so no empty
                    // set remains stored.
                    if (!days.contains(today)) {
                        prefs.b();
                        backing.remove(prefKey);
                        continue;
                    }
                    Object[] elements = {today};
                    HashSet set = new HashSet<>(1);
                    Object first = elements[0];
                    Objects.requireNonNull(first);
                    if (!set.add(first)) {
                        ThrowingCallbacks.throwIllegalArgumentFor("duplicate element: " + first);
                        return null;
                    }
                    // A set that did contain today is replaced by an unmodifiable one-element set,
                    // and count grows by one; with three sets of which two contain today, count
                    // ends at 2.
                    prefs.c(prefKey, Collections.unmodifiableSet(set));
                    count += 1L;
                }
                PreferenceKey countKey = DailyCounterStore.COUNT_KEY;
                // A zero count removes the counter key instead of storing 0.
                if (count == 0L) {
                    prefs.b();
                    backing.remove(countKey);
                } else {
                    prefs.c(countKey, count);
                }
                return null;
            case 21:
                return ((SearchResult) arg).results;
            case 22:
                Log.w(BiometricHelper.TAG, "Biometric enrollment: " + arg);
                return unit;
            case 23:
                return ((ValueHolder) arg).value;
            case 24:
                ParticipantState state = (ParticipantState) arg;
                return !state.flagged;
            case 25:
                ParticipantState state2 = (ParticipantState) arg;
                return state2.source.entry.key;
            case 26:
                return CompletionState.DONE;
            case 27:
                return unit;
            case 28:
                return Boolean.TRUE;
            default:
                if (arg == null) {
                    z = true;
                }
                break;
        }
        return z;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original checked exception object is thrown
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(e) so
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
