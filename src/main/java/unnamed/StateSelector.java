/*
 * Maps state sets to CornerSize entries. inflate reads item children of the current XML tag,
 * turning each item's boolean attributes into a state set and its value attribute into a
 * CornerSize. addState appends these entries in order. select returns the value of the first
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

import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StateSelector {
    /**
     * Count of used slots in the parallel arrays stateSets and drawables; indexes at or above it
     * are unused.
     */
    public int size;
    public CornerSize defaultDrawable;
    public int[][] stateSets = new int[10][];
    public CornerSize[] drawables = new CornerSize[10];

    public static StateSelector fromDefault(CornerSize defaultDrawable) {
        StateSelector stateList = new StateSelector();
        stateList.addState(StateSet.WILD_CARD,
                defaultDrawable);
        return stateList;
    }

    public final void addState(int[] stateSet,
                               CornerSize drawable) {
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
            CornerSize[] ndrawables =
                    new CornerSize[newSize];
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

    public final CornerSize select(int[] stateSet) {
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
                    ? res.obtainAttributes(attrs, R.styleable.ShapeAppearance)
                    : theme.obtainStyledAttributes(
                    attrs, R.styleable.ShapeAppearance, 0, 0);
            // The cornerSize attribute holds the value; if it is absent, an AbsoluteCornerSize of 0
            // is used.
            CornerSize drawable = ShapeAppearanceModel.getCornerSize(
                    a, R.styleable.ShapeAppearance_cornerSize, new AbsoluteCornerSize(0.0f));
            a.recycle();
            int[] states = new int[attrs.getAttributeCount()];
            int numStates = 0;
            // Each true boolean attribute adds its resource ID, each false one the negated ID,
            // which StateSet matching reads as a state that must be absent.
            for (int i = 0; i < states.length; i++) {
                int attr = attrs.getAttributeNameResource(i);
                // The value attribute itself is not part of the state set.
                if (attr == R.attr.cornerSize) {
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
