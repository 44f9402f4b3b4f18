/*
 * Adapts an RE2/J pattern to the PatternBase API: the superclass receives an empty java.util.regex
 * pattern, while matcher and toString go through the RE2/J pattern.
 */
package unnamed;

public final class Re2jPattern extends PatternBase {
    public static final java.util.regex.Pattern EMPTY_PATTERN = java.util.regex.Pattern.compile("");
    public final com.google.re2j.Pattern re2jPattern;

    public Re2jPattern(com.google.re2j.Pattern re2jPattern) {
        super(EMPTY_PATTERN);
        this.re2jPattern = re2jPattern;
    }

    public static Re2jPattern compile(String str) {
        try {
            return new Re2jPattern(com.google.re2j.Pattern.compile(str));
        } catch (RuntimeException e) {
            // Syntax errors arrive as RuntimeException and are rethrown as PatternCompileException
            // with a prefixed message.
            throw new PatternCompileException("Pattern syntax error: ".concat(String.valueOf(e.getMessage())));
        } catch (StackOverflowError | OutOfMemoryError e2) {
            throw new PatternCompileException("Pattern complexity error: ".concat(String.valueOf(e2.getMessage())));
        }
    }

    @Override
    public final Condition matcher(String str) {
        return new Re2jMatcher(this.re2jPattern.matcher(str));
    }

    @Override
    public final String toString() {
        return this.re2jPattern.toString();
    }
}
