/*
 * A ProtoField annotation value built in code, for field descriptors that are not read from
 * annotated fields. Equal to any ProtoField with the same tag.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtoFieldImpl implements ProtoField {
    public final int tag;

    public ProtoFieldImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProtoField && ((ProtoField) other).tag() == this.tag;
    }

    @Override
    public final int hashCode() {
        // The hash that the annotation contract gives a single int member named tag.
        return (127 * "tag".hashCode()) ^ this.tag;
    }

    @Override
    public final String toString() {
        return "@unnamed.ProtoField(tag=" + this.tag + ")";
    }
}
