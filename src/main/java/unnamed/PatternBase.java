/*
 * Base of pattern holders: a java.util.regex pattern for the regex flavour; SVG pattern
 * attributes subclass it with no pattern (null).
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PatternBase {
    public final Pattern pattern;

    public PatternBase() {
        this(null);
    }

    public PatternBase(Pattern pattern) {
        this.pattern = pattern;
    }

    /** Matches input against this pattern: satisfied when the pattern occurs somewhere in it. */
    public Condition matcher(String input) {
        return pattern.matcher(input)::find;
    }
}
