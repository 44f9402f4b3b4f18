/*
 * Presenter of the chat screen's prompt: the prompt is shown or hidden from the newest presence
 * event (see TaggedDispatcher kind 18), and the screen observes promptVisible.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ChatFragment {
    public final MutableStateFlow promptVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Presence events given to the presenter; each one decides the prompt anew (TaggedDispatcher kind 18). */
    public final PublishSubject<PresenceEvent> events = PublishSubject.create();

    public ChatFragment() {
        events.subscribe(new TaggedDispatcher(this, (byte) 18));
    }

    public void setPromptVisible(boolean visible) {
        promptVisible.setValue(visible);
    }
}
