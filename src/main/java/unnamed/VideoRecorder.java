/*
 * The recorder side of video capture: the encoder session of its current surface request, the
 * factory encoders are made with, its executors (work in order on sequentialExecutor, codec
 * creation on executor), the media spec it records with, the mime types it may record in, and
 * whether the codec decides the input surface's size. videoEncoder is the encoder of the
 * configured session.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.Executor;

public final class VideoRecorder {
    public VideoEncoderSession videoEncoderSession;
    public MediaCodec videoEncoder;
    public final EncoderFactory videoEncoderFactory;
    public final CallbackExecutor sequentialExecutor;
    public final Executor executor;
    public final MutableLiveData<MediaSpec> mediaSpec = new MutableLiveData<>(new MediaSpec(new ProfileSpec()));
    public List<String> videoCapabilities;
    public boolean surfaceSizeDefinedByCodec;

    public VideoRecorder(EncoderFactory videoEncoderFactory, CallbackExecutor sequentialExecutor, Executor executor) {
        this.videoEncoderFactory = videoEncoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
        this.videoEncoderSession = new VideoEncoderSession(videoEncoderFactory, sequentialExecutor, executor);
    }

    /** The current value of an observable the recorder keeps. */
    public static Object getObservableValue(LiveData observable) {
        return observable.getValue();
    }
}
