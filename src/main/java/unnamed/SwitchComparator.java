/*
 * One Comparator class holds many unrelated orderings, chosen by the byte passed to the
 * constructor. compare switches on that byte and casts both arguments to the type that case
 * expects, so other types throw ClassCastException. Descending cases swap t and t2, and every
 * value above 19 falls to the default rank ordering.
 */
package unnamed;

import android.hardware.Camera;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SwitchComparator implements Comparator {
    /**
     * Selects the ordering; it is fixed for the comparator's lifetime.
     */
    public final byte $type;

    public SwitchComparator(byte b) {
        this.$type = b;
    }

    @Override
    public final int compare(Object t, Object t2) {
        switch (this.$type) {
            // Cases 0 and 8 are identical: ContactBinding ordered by its first (the name) through compareNullable.
            case 0:
                return AppCompatDelegateBase.compareNullable((String) ((ContactBinding) t).first, (String) ((ContactBinding) t2).first);
            case 1: {
                int[] iArr = (int[]) t;
                int[] iArr2 = (int[]) t2;
                // Ascending by the first element of each int array; an empty array throws.
                return iArr[0] - iArr2[0];
            }
            // Ascending by area, computed in long so that width*height cannot overflow int. signum
            // folds the difference to -1, 0 or 1.
            case 2: {
                Size size = (Size) t;
                Size size2 = (Size) t2;
                size.getClass();
                size2.getClass();
                return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
            }
            // The arguments are swapped, so longer strings sort first: "abc" comes before "a".
            case 3: {
                String str = (String) t2;
                String str2 = (String) t;
                return Integer.valueOf(str.length()).compareTo(Integer.valueOf(str2.length()));
            }
            // false sorts before true, so items whose source is not ready come first.
            case 4:
                return Boolean.valueOf(((RankedItem) t).entry.source.isReady()).compareTo(Boolean.valueOf(((RankedItem) t2).entry.source.isReady()));
            // The swapped arguments give descending order of the Integer values.
            case 5: {
                Map.Entry entry = (Map.Entry) t2;
                Map.Entry entry2 = (Map.Entry) t;
                return AppCompatDelegateBase.compareNullable((Integer) entry.getValue(), (Integer) entry2.getValue());
            }
            // Negating active makes active states compare as false, so they sort first.
            case 6: {
                FilterState filterState = (FilterState) t;
                FilterState filterState2 = (FilterState) t2;
                return Boolean.valueOf(!filterState.active).compareTo(Boolean.valueOf(!filterState2.active));
            }
            // Descending by elevation z; when either value is NaN both tests fail and the pair
            // compares as equal.
            case 7: {
                View view = (View) t;
                View view2 = (View) t2;
                WeakHashMap viewMap = WeakViewState.viewMap;
                float z = view.getZ();
                float z2 = view2.getZ();
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            }
            case 8:
                return AppCompatDelegateBase.compareNullable((String) ((ContactBinding) t).first, (String) ((ContactBinding) t2).first);
            // Ascending by targetPriority.
            case 9: {
                SortItem sortItem = (SortItem) t;
                SortItem sortItem2 = (SortItem) t2;
                return sortItem.targetPriority - sortItem2.targetPriority;
            }
            // Items with a viewContainer come before those without. Among items of the same kind,
            // headers come first, then the larger top, then ascending adapterPosition.
            case 10: {
                ViewHolderPosition viewHolderPosition = (ViewHolderPosition) t;
                ViewHolderPosition viewHolderPosition2 = (ViewHolderPosition) t2;
                RecyclerView viewContainer = viewHolderPosition.viewContainer;
                if ((viewContainer == null) != (viewHolderPosition2.viewContainer == null)) {
                    if (viewContainer != null) {
                        return -1;
                    }
                } else {
                    boolean header = viewHolderPosition.header;
                    if (header == viewHolderPosition2.header) {
                        int top = viewHolderPosition2.top - viewHolderPosition.top;
                        if (top != 0) {
                            return top;
                        }
                        return viewHolderPosition.adapterPosition - viewHolderPosition2.adapterPosition;
                    }
                    if (header) {
                        return -1;
                    }
                }
                return 1;
            }
            // Same area ordering as case 2, for Camera.Size.
            case 11: {
                Camera.Size size3 = (Camera.Size) t;
                Camera.Size size4 = (Camera.Size) t2;
                size3.getClass();
                size4.getClass();
                return Long.signum((long) size3.width * size3.height - (long) size4.width * size4.height);
            }
            // Checks both arguments are non-null, then always reports them equal.
            case 12: {
                CameraSizeHolder cameraSizeHolder = (CameraSizeHolder) t;
                CameraSizeHolder cameraSizeHolder2 = (CameraSizeHolder) t2;
                cameraSizeHolder.getClass();
                cameraSizeHolder2.getClass();
                return Integer.compare(0, 0);
            }
            // Natural ordering of the elements themselves.
            case 13:
                return ((Comparable) t).compareTo((Comparable) t2);
            // Ascending by area, with the products boxed as Long.
            case 14: {
                Size size5 = (Size) t;
                Long lValueOf = (long) size5.getWidth() * size5.getHeight();
                Size size6 = (Size) t2;
                return lValueOf.compareTo((long) size6.getWidth() * size6.getHeight());
            }
            // Ascending by id.
            case 15: {
                IdEntry variable = (IdEntry) t;
                IdEntry variable2 = (IdEntry) t2;
                return variable.id - variable2.id;
            }
            // Each SortGroup is scored by the largest handlerOrder.indexOf result among its
            // members' handlers, and the groups compare by that score. An empty group on either
            // side reaches throwNoSuchElementEmpty.
            case 16: {
                Iterator it = ((SortGroup) t).members.iterator();
                if (it.hasNext()) {
                    MultiModeHandler handler = ((GroupMember) it.next()).handler;
                    Comparable maxOrThrow = GroupOrder.handlerOrder.indexOf(handler);
                    while (it.hasNext()) {
                        MultiModeHandler handler2 = ((GroupMember) it.next()).handler;
                        Integer numIndexOf = GroupOrder.handlerOrder.indexOf(handler2);
                        if (maxOrThrow.compareTo(numIndexOf) < 0) {
                            maxOrThrow = numIndexOf;
                        }
                    }
                    Iterator it2 = ((SortGroup) t2).members.iterator();
                    if (it2.hasNext()) {
                        MultiModeHandler handler3 = ((GroupMember) it2.next()).handler;
                        Comparable maxOrThrow2 = GroupOrder.handlerOrder.indexOf(handler3);
                        while (it2.hasNext()) {
                            MultiModeHandler handler4 = ((GroupMember) it2.next()).handler;
                            Integer numIndexOf2 = GroupOrder.handlerOrder.indexOf(handler4);
                            if (maxOrThrow2.compareTo(numIndexOf2) < 0) {
                                maxOrThrow2 = numIndexOf2;
                            }
                        }
                        return maxOrThrow.compareTo(maxOrThrow2);
                    }
                }
                InteractionRowMapper.throwNoSuchElementEmpty();
                return 0;
            }
            // Works like case 16, but scores each member by the position of IndexKey(member.index)
            // in GroupOrder.indexOrder.
            case 17: {
                Iterator it3 = ((SortGroup) t).members.iterator();
                if (it3.hasNext()) {
                    GroupMember next = (GroupMember) it3.next();
                    Comparable maxOrThrow3 = GroupOrder.indexOrder.indexOf(new IndexKey(next.index));
                    while (it3.hasNext()) {
                        GroupMember next2 = (GroupMember) it3.next();
                        Integer comparableIndexOf = GroupOrder.indexOrder.indexOf(new IndexKey(next2.index));
                        if (maxOrThrow3.compareTo(comparableIndexOf) < 0) {
                            maxOrThrow3 = comparableIndexOf;
                        }
                    }
                    Iterator it4 = ((SortGroup) t2).members.iterator();
                    if (it4.hasNext()) {
                        GroupMember next3 = (GroupMember) it4.next();
                        Comparable maxOrThrow4 = GroupOrder.indexOrder.indexOf(new IndexKey(next3.index));
                        while (it4.hasNext()) {
                            GroupMember next4 = (GroupMember) it4.next();
                            Integer comparableIndexOf2 = GroupOrder.indexOrder.indexOf(new IndexKey(next4.index));
                            if (maxOrThrow4.compareTo(comparableIndexOf2) < 0) {
                                maxOrThrow4 = comparableIndexOf2;
                            }
                        }
                        return maxOrThrow3.compareTo(maxOrThrow4);
                    }
                }
                InteractionRowMapper.throwNoSuchElementEmpty();
                return 0;
            }
            // Oldest file first, by lastModified.
            case 18: {
                File file = (File) t;
                File file2 = (File) t2;
                return Long.valueOf(file.lastModified()).compareTo(Long.valueOf(file2.lastModified()));
            }
            // Ascending by the top edge of each view.
            case 19: {
                View view2 = (View) t;
                View view3 = (View) t2;
                return view2.getTop() - view3.getTop();
            }
            // Ascending by rank.
            default: {
                SortRank sortRank = (SortRank) t;
                SortRank sortRank2 = (SortRank) t2;
                return sortRank.rank - sortRank2.rank;
            }
        }
    }
}
