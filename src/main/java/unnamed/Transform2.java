/*
 * A one-argument function: Kotlin's Function1 under the name its implementations use.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Transform2 extends Function1 {
}
