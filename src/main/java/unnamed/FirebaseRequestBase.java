/*
 * A reference to a named function (a function object that also knows its owner, name and
 * signature); it is Kotlin's function reference.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class FirebaseRequestBase extends FunctionReferenceImpl {
    public FirebaseRequestBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FirebaseRequestBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
