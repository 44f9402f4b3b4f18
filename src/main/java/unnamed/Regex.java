/*
 * A compiled regular expression; callers match through pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public final class Regex {
    public final Pattern pattern;

    public Regex(String expression) {
        this.pattern = Pattern.compile(expression);
    }
}
