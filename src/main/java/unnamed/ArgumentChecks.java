/*
 * Groups static helpers that build an exception message by appending values to a prefix and then
 * throw it. A single instance class also answers several callback interfaces. The byte kind set at
 * construction picks the branch in apply, onResult and run. The other callbacks behave the same
 * for every kind.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;

import com.j256.ormlite.dao.RawRowMapper;

import cx.ring.views.PasswordPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class ArgumentChecks implements Consumer2, RawRowMapper, WindowInsetsListener, ThrowingFunction, ThrowingRunnable, PreferenceSummaryCallback, ResultCallback, ItemCallback, ActionCallback {
    /**
     * The filter is not stored; this form always uses kind 29, which apply maps to
     * EmptyResult.INSTANCE. The filter is taken as Object so this form builds without DirectoryFilter.
     */
    public ArgumentChecks(Object filter) {
        this.kind = 29;
    }

    public ArgumentChecks(byte kind) {
        this.kind = kind;
    }

    public static final void throwAssertion() {
        throw new AssertionError();
    }

    public static final void throwSubfieldNull(int index, Object value) {
        // For example, index 2 and value x give "Source subfield 2 is present but null: x".
        String message = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalStateWithMessage(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalStateWithValues(String message, Object first, Object second, Object third) {
        // Values are appended with no separator: prefix "a" with 1, 2 and 3 gives "a123".
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalStateException(text);
    }

    public static final void throwNoSuchElement() {
        // Despite the name, this throws a CustomIllegalStateException built with kind 8, not a
        // NoSuchElementException.
        throw new CustomIllegalStateException((byte) 8);
    }

    public static final void throwIOExceptionWithMessage(Object value, String message) throws IOException {
        String text = new StringBuilder(message).append(value).toString();
        throw new IOException(text);
    }

    public static final void throwIllegalArgumentWithValues(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(text);
    }

    public static final void throwNoSuchElementEmpty() {
        // Throws the standard unchecked NoSuchElementException with no message.
        throw new NoSuchElementException();
    }

    public static final void throwIllegalStateMessageCopy(Object value, String message) {
        String text = (new StringBuilder(message)).append(value).toString();
        throw new IllegalStateException(text.toString());
    }

    public static final void throwIllegalStateFormatted(Object value, String message) {
        String text = (new StringBuilder(message)).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static final void throwIllegalArgumentFormatted(Object value, String message) {
        String text = (new StringBuilder(message)).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    /** Returns value when it is above 0; otherwise throws, naming the parameter. */
    public static final int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    /** A when/switch over a closed set of cases reached a value none of them names. */
    public static final void unexpectedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A failure that ends what the caller does: thrown as an IllegalStateException with the message. */
    public static final void reportError(String message) {
        throw new IllegalStateException(message);
    }

    private final void reset() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only a positive top padding is cleared to 0; left, right and bottom stay, and the insets
        // are returned unchanged.
        if (view.getPaddingTop() > 0) {
            // Remove the top padding, keep the others
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
        return insets;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // Only logs the result's A field as a warning; nothing else is done with the result.
        Log.w("DeviceSettingsFragment", "linkDeviceActivityLauncher: " + activityResult.getResultCode());
    }

    @Override
    public final Object apply(Object t) {
        // Kind 0 yields a fresh empty ArrayList on every call, kind 5 yields null, and any other
        // kind the shared EmptyResult.INSTANCE.
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 5:
                return null;
            default:
                return EmptyResult.INSTANCE;
        }
    }

    @Override
    public final void onResult(ResultHolder result, int position) {
        switch (this.kind) {
            case 13:
                break;
            default:
                break;
        }
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        // The summary never shows password characters or length: null or empty gives an empty
        // string, anything else the same six bullets.
        String password = ((PasswordPreference) preference).getText();
        boolean empty;
        if (password != null && password.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        return (CharSequence) (empty ? "" : "••••••");
    }

    @Override
    public final Object mapRow(String[] columnNames, String[] values) {
        // Maps by position and ignores columnNames. values needs at least 13 entries, and indices
        // 10 and 11 are not read. Index 2 must parse as an int, or Integer.parseInt throws
        // NumberFormatException.
        return new Interaction(
                values[0],
                values[1],
                new ConversationHistory(
                        Integer.parseInt(values[2]),
                        values[12]
                ),
                values[3],
                values[4],
                values[5],
                values[6],
                values[7],
                values[8],
                values[9]
        );
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                return;
            default:
                return;
        }
    }

    /**
     * Set at construction and never changed; selects the branch in apply, onResult and run.
     */
    public final byte kind;
}
