/*
 * Maps state sets to CornerValue entries. inflate reads item children of the current XML tag,
 * turning each item's boolean attributes into a state set and its value attribute into a
 * CornerValue. addState appends these entries in order. select returns the value of the first
 * entry whose state set matches, then falls back to a wildcard entry and finally to
 * defaultDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StateSelector {
    /**
     * Count of used slots in the parallel arrays stateSets and drawables; indexes at or above it
     * are unused.
     */
    public int size;
    public CornerValue defaultDrawable;
    public int[][] stateSets = new int[10][];
    public CornerValue[] drawables = new CornerValue[10];

    public static StateSelector fromDefault(CornerValue defaultDrawable) {
        StateSelector stateList = new StateSelector();
        stateList.addState(StateSet.WILD_CARD,
                defaultDrawable);
        return stateList;
    }

    public final void addState(int[] stateSet,
                               CornerValue drawable) {
        // The first entry, or any entry with an empty state set, becomes the default; a later
        // empty set replaces an earlier default.
        if (size == 0 || stateSet.length == 0) {
            defaultDrawable = drawable;
        }
        // Both arrays grow together by 10 slots when full, e.g. from 10 to 20 when the 11th entry
        // arrives, so their indexes stay aligned.
        if (size >= stateSets.length) {
            int newSize = size + 10;
            int[][] nsets =
                    new int[newSize][];
            System.arraycopy(
                    stateSets,
                    0,
                    nsets,
                    0,
                    size);
            stateSets = nsets;
            CornerValue[] ndrawables =
                    new CornerValue[newSize];
            System.arraycopy(
                    drawables,
                    0,
                    ndrawables,
                    0,
                    size);
            drawables = ndrawables;
        }
        stateSets[size] = stateSet;
        drawables[size] = drawable;
        size++;
    }

    public final CornerValue select(int[] stateSet) {
        int bestMatch = -1;
        // The earliest added matching entry wins, so insertion order decides priority.
        for (int i = 0; i < size; i++) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                bestMatch = i;
                break;
            }
        }
        if (bestMatch < 0) {
            int[] wild = StateSet.WILD_CARD;
            // Try to find a match on the hardcoded wildcard state.
            for (int i = 0; i < size; i++) {
                if (StateSet.stateSetMatches(stateSets[i], wild)) {
                    bestMatch = i;
                    break;
                }
            }
        }
        // With no entries this returns defaultDrawable, which is null until the first addState.
        return bestMatch < 0 ? defaultDrawable : drawables[bestMatch];
    }

    public final void inflate(Context context, XmlResourceParser parser,
                              AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are taken only exactly one level below the tag the parser starts on; deeper tags
        // are skipped, and the loop ends at that tag's end tag or at the end of the document.
        int depth = parser.getDepth() + 1;
        for (; ; ) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int newDepth = parser.getDepth();
            if (newDepth < depth && type == XmlPullParser.END_TAG) {
                break;
            }
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if (newDepth > depth || !parser.getName().equals("item")) {
                continue;
            }
            Resources res = context.getResources();
            TypedArray a = (theme == null)
                    ? res.obtainAttributes(attrs, Styleables.STATE_ITEM)
                    : theme.obtainStyledAttributes(
                    attrs, Styleables.STATE_ITEM, 0, 0);
            // Attribute index 5 holds the value; if it is absent, a FixedCornerValue of 0 is used.
            CornerValue drawable = CornerTreatments.readCornerValue(
                    a, 5, new FixedCornerValue(0.0f));
            a.recycle();
            int[] states = new int[attrs.getAttributeCount()];
            int numStates = 0;
            // Each true boolean attribute adds its resource ID, each false one the negated ID,
            // which StateSet matching reads as a state that must be absent.
            for (int i = 0; i < states.length; i++) {
                int attr = attrs.getAttributeNameResource(i);
                // The value attribute itself is not part of the state set.
                if (attr == 2130968994) {
                    continue;
                }
                if (attrs.getAttributeBooleanValue(i, false)) {
                    states[numStates++] = attr;
                } else {
                    states[numStates++] = -attr;
                }
            }
            int[] trimmedStates =
                    StateSet.trimStateSet(states, numStates);
            addState(trimmedStates, drawable);
        }
    }
}
