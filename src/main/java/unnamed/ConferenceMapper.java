/*
 * Maps a conference participant (a contact) to the stream of its details kept by the service; a
 * participant that cannot be loaded is logged and left out.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ConferenceMapper implements Function<Object, ObservableSource<Object>> {
    public final ConferenceService service;
    public final byte kind;

    public ConferenceMapper(ConferenceService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Object value) {
        ContactAccount contact = (ContactAccount) value;
        TypedActionHandler onError = new TypedActionHandler(contact, (byte) 26);
        return service.participant(contact).onErrorResumeNext((Throwable error) -> {
            onError.accept(error);
            return Observable.empty();
        });
    }
}
