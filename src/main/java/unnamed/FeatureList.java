/*
 * Holds an ordered copy of a list of Quirk objects and answers lookups by class. contains and
 * getAll also match subclasses and implementations through isAssignableFrom, while get requires
 * the exact runtime class, so get can return null for a class that contains accepts.
 */
package unnamed;

import java.util.ArrayList;

public final class FeatureList {
    public final ArrayList items;

    public FeatureList(ArrayList list) {
        // Copying means later changes to the caller's list do not change this one.
        this.items = new ArrayList(list);
    }

    public static String describe(FeatureList featureList) {
        ArrayList names = new ArrayList();
        ArrayList items = featureList.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object obj = items.get(i);
            i++;
            names.add(((Quirk) obj).getClass().getSimpleName());
        }
        // Joins simple class names with " | ", e.g. "A | B"; an empty list gives an empty string.
        return String.join(" | ", names);
    }

    public final boolean contains(Class cls) {
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object obj = items.get(i);
            i++;
            if (cls.isAssignableFrom(((Quirk) obj).getClass())) {
                return true;
            }
        }
        return false;
    }

    public final Quirk get(Class cls) {
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object obj = items.get(i);
            i++;
            Quirk feature = (Quirk) obj;
            // Exact class comparison: asking for a superclass or interface returns null even if a
            // subclass is present, and the first match in list order wins.
            if (feature.getClass() == cls) {
                return feature;
            }
        }
        return null;
    }

    public final ArrayList getAll(Class cls) {
        ArrayList result = new ArrayList();
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object obj = items.get(i);
            i++;
            Quirk feature = (Quirk) obj;
            if (cls.isAssignableFrom(feature.getClass())) {
                result.add(feature);
            }
        }
        return result;
    }
}
