/*
 * The "no value" result that tasks run for their side effects return: Kotlin's Unit, under the
 * two names its callers read.
 */
package unnamed;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit a = Unit.INSTANCE;
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
