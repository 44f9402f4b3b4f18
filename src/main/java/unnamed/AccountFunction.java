/*
 * Pairs each value with an account (kind 3): the result is a Tuple of the account and the value.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class AccountFunction implements Function<Object, Object> {
    public final DeviceAccount account;
    public final byte kind;

    public AccountFunction(DeviceAccount account, byte kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return new Tuple(account, value);
    }
}
