/*
 * A match of an RE2/J pattern over one input: satisfied when the pattern occurs somewhere in it.
 */
package unnamed;

public final class Re2jMatcher implements Condition {
    public final com.google.re2j.Matcher matcher;

    public Re2jMatcher(com.google.re2j.Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean isSatisfied() {
        return matcher.find();
    }
}
