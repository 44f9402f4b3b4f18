/*
 * Function object bound to a FilterState, whose apply behaviour is chosen by a byte. Kinds 0 and 1
 * return the text, or the source's display name when the text is empty. Any other kind wraps the
 * text in a ContactBinding with the source. accept clears the filter's pendingResult and its name
 * lookup (cache) whatever it receives, so a failed lookup is asked again, and create builds a
 * FilterResult from results, query and options (the two-value apply without presence, as OFFLINE).
 */
package unnamed;

public final class SwitchConsumer implements MapperFunction, TripleCombiner, wm0, PairCombiner, io.reactivex.functions.BiFunction<Object, Object, Object>,
        io.reactivex.functions.Function3<Object, Object, Object, Object> {
    public final byte $kind;
    public final FilterState this$0;

    public SwitchConsumer(FilterState filterState, byte b) {
        this.$kind = b;
        this.this$0 = filterState;
    }

    @Override
    public final void accept(Object th) {
        this.this$0.pendingResult = null;
        this.this$0.cache = null;
    }

    @Override
    public final Object apply_2(Object o) {
        String query = null;
        FilterState filterState = this.this$0;
        switch (this.$kind) {
            case 0: {
                String text = (String) o;
                if (text.length() > 0) {
                    query = text;
                }
                return query == null ? filterState.uri.getRawUriString() : query;
            }
            case 1: {
                String text = (String) o;
                if (text.length() > 0) {
                    query = text;
                }
                return query == null ? filterState.uri.getRawUriString() : query;
            }
            default: {
                String it = (String) o;
                return new ContactBinding(it, filterState.uri);
            }
        }
    }

    @Override
    public final Object create(Object o, Object o1, Object o2) {
        EmptyResults results = (EmptyResults) o;
        String p1 = (String) o1;
        Options options = (Options) o2;
        // an empty query is passed on as null
        String query = p1.length() == 0 ? null : p1;
        return new FilterResult(this.this$0, results, query, options);
    }

    /** create with the three latest values of a combined stream. */
    @Override
    public final Object apply(Object o, Object o1, Object o2) {
        return create(o, o1, o2);
    }

    /** create for a profile and a registered name when presence is not followed (OFFLINE). */
    @Override
    public final Object apply(Object o, Object o1) {
        return create(o, o1, Options.OFFLINE);
    }
}
