/*
 * Base class holding a fixed state code, with equality checks for codes 1, 2, 3, 4 and 7, plus two
 * indices that reset returns to -1.
 */
package unnamed;

public abstract class StateHolder {
    /**
     * lastIndex starts at -1 but savedIndex starts at 0, until reset sets both to -1.
     */
    public int lastIndex = -1;
    public int savedIndex;
    public final int state;
    /** Where entries of this holder are kept by name; null when it keeps none. */
    public Repository repository;

    public StateHolder(int i) {
        this.state = i;
    }

    public final boolean isStateFour() {
        return this.state == 4;
    }

    public final boolean isStateOne() {
        return this.state == 1;
    }

    public final boolean isStateSeven() {
        return this.state == 7;
    }

    public final boolean isStateThree() {
        return this.state == 3;
    }

    public final boolean isStateTwo() {
        return this.state == 2;
    }

    public void reset() {
        this.savedIndex = -1;
        this.lastIndex = -1;
    }
}
