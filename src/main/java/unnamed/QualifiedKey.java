/*
 * Key of a component interface: the interface class and an optional qualifier annotation (such as
 * a background-executor marker), so that two components can provide the same type under different
 * qualifiers. Keys are equal when both parts are.
 */
package unnamed;

public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * The key of a type with no qualifier.
     */
    public static QualifiedKey of(Class type) {
        return new QualifiedKey(Unqualified.class, type);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey key = (QualifiedKey) other;
        return this.type.equals(key.type) && this.qualifier.equals(key.qualifier);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() * 31 + this.qualifier.hashCode();
    }

    @Override
    public final String toString() {
        if (this.qualifier == Unqualified.class) {
            return this.type.getName();
        }
        return "@" + this.qualifier.getName() + " " + this.type.getName();
    }

    /**
     * The qualifier of keys made without one.
     */
    public @interface Unqualified {
    }
}
