/*
 * Observer that hands each value it sees to a function (the mapping step of a switched live
 * data); kind only tells its users apart.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class FunctionWrapper implements Observer {
    public final byte kind;
    public final ContactLoader function;

    public FunctionWrapper(ContactLoader function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.apply(value);
    }
}
