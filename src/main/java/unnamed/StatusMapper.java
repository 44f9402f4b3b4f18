/*
 * Maps the account of the contact that is the account's own user (kind 5) to what is shown for
 * it: the account's current profile, its registered name, and CONNECTED when presence is asked
 * for (the user is always reachable on this device), else OFFLINE.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class StatusMapper implements Function<Object, Object> {
    public final FilterState contact;
    public final boolean withPresence;
    public final byte kind;

    public StatusMapper(FilterState contact, boolean withPresence, byte kind) {
        this.contact = contact;
        this.withPresence = withPresence;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        DeviceAccount account = (DeviceAccount) value;
        EmptyResults profile = account.profile.getValue();
        return new FilterResult(contact, profile != null ? profile : EmptyResults.EMPTY, account.getRegisteredName(),
                withPresence ? Options.CONNECTED : Options.OFFLINE);
    }
}
