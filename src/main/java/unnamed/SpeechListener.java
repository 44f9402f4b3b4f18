/*
 * Hears what the speech recognizer of an ActionFragment reports. Kind 1 (the only one) shows the
 * words heard so far in the fragment's speech dialog; the final words also enable its positive
 * button, so only a finished recognition can be sent. A recognition error ends it with a
 * message in the same dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import java.util.ArrayList;

import cx.ring.R;

public final class SpeechListener implements RecognitionListener {
    public final ActionFragment host;
    public final byte kind;

    public SpeechListener(ActionFragment host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    /** The best guess in results, or null when there is none. */
    public static String bestResult(Bundle results) {
        ArrayList<String> matches = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return matches == null || matches.isEmpty() ? null : matches.get(0);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        Log.w("wm4", "Speech recognition error " + error);
        host.getSpeechDialog().setMessage(host.getString(R.string.speech_error_unavailable));
    }

    @Override
    public void onResults(Bundle results) {
        String text = bestResult(results);
        if (text != null) {
            CompatAlertDialog dialog = host.getSpeechDialog();
            dialog.setMessage(text);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        String text = bestResult(partialResults);
        if (text != null) {
            host.getSpeechDialog().setMessage(text);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
