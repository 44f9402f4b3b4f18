/*
 * Presenter of the chat screen's prompt: the prompt is shown or hidden from the newest presence
 * event (see TaggedDispatcher kind 18), and the screen observes promptVisible.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ChatFragment {
    public final MutableStateFlow promptVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public void setPromptVisible(boolean visible) {
        promptVisible.setValue(visible);
    }
}
