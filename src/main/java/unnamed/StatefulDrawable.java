/*
 * A drawable built from corner treatments that always reports itself as stateful.
 */
package unnamed;

public final class StatefulDrawable extends ar2 {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawable(CornerTreatments cornerTreatments) {
        super(cornerTreatments);
    }
}
