/*
 * Immutable set holding exactly one element, the NavigationTemplate class object. Membership,
 * hashing, iteration, copying and printing all delegate to that one Class, and size is fixed at 1.
 */
package unnamed;

import androidx.car.app.navigation.model.NavigationTemplate;

import java.util.Iterator;

public final class SingleClassSet extends SimpleImmutableSet {
    public final transient Class templateClass;

    public SingleClassSet() {
        super((byte) 0);
        this.templateClass = NavigationTemplate.class;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // Writes only slot 0 and returns the count 1, so the caller must pass an array of length
        // at least 1.
        array[0] = this.templateClass;
        return 1;
    }

    @Override
    public final boolean contains(Object object) {
        return this.templateClass.equals(object);
    }

    @Override
    public final int hashCode() {
        return this.templateClass.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleClassIterator(this.templateClass);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.templateClass.toString() + "]";
    }
}
