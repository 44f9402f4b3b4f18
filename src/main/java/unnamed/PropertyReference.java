/*
 * Reference to a Kotlin property of a class, read with get(receiver); a kotlin-stdlib
 * PropertyReference1 with no bound receiver.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public abstract class PropertyReference extends PropertyReference1 {
    public PropertyReference(Class owner, String name, String signature) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, 0);
    }
}
