/*
 * Input filter that keeps only letters, digits, underscore and hyphen, lowercased, and drops every
 * other inserted character. It returns null to accept the input as typed when nothing needs to
 * change. Otherwise it returns the rebuilt text, as a SpannableString if the source is Spanned.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NameCharsFilter implements InputFilter {
    public static final Pattern ALLOWED_CHARS = Pattern.compile("[\\p{L}\\p{N}_-]", 2);

    /**
     * A single matcher is reset for each character instead of being created anew.
     */
    public final Matcher matcher = ALLOWED_CHARS.matcher("");

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(dest);
        StringBuilder sb = new StringBuilder(end - start);
        // Stays true only if every character is allowed and already lowercase
        boolean unchanged = true;
        for (int index = start; index < end; index++) {
            char charAt = source.charAt(index);
            if (this.matcher.reset(String.valueOf(charAt)).matches()) {
                String valueOf = String.valueOf(charAt);
                Objects.requireNonNull(valueOf);
                String lowerCase = valueOf.toLowerCase(Locale.ROOT);
                Objects.requireNonNull(lowerCase);
                sb.append(lowerCase);
                // For example, typing Ab- yields ab- and sets unchanged to false, while typing ab-
                // keeps unchanged true and returns null.
                if (!Character.isUpperCase(charAt)) {
                    continue;
                }
            }
            // Reached for a dropped character or for an uppercase one that was lowercased.
            unchanged = false;
        }
        if (unchanged) {
            return null;
        }
        if (source instanceof Spanned) {
            // A Spanned source gets its result as a SpannableString.
            return new SpannableString(sb);
        }
        return sb;
    }
}
