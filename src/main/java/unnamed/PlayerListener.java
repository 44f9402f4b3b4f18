/*
 * A listener interface in which every method has a default body, so implementers override only the
 * events they need. Most defaults only call getClass on their first argument, which throws
 * NullPointerException when it is null. onMediaItemChanged, onMediaItemTransition,
 * onMetadataOutput and onVideoSizeChanged do nothing at all.
 */
package unnamed;

public interface PlayerListener {
	default void onLoadCompleted(CaptureRequest2 request, long timestamp, long value) {
		request.getClass();
	}

	default void onMediaItemChanged(CaptureRequest2 request, long timestamp, MediaItem item) {
	}

	default void onMediaItemTransition(CaptureRequest2 request, long timestamp, MediaItem item) {
	}

	default void onMetadataOutput(CaptureRequest2 request, long timestamp, ResultMetadata metadata) {
	}

	default void onPlaybackPrepared(CaptureRequest2 request) {
		request.getClass();
	}

	default void onPlaybackStarted(CaptureRequest2 request) {
		request.getClass();
	}

	default void onPositionUpdate(CaptureRequest2 request, long timestamp, long value) {
		request.getClass();
	}

	default void onRepeatModeChanged(CaptureRequest2 request, int mode) {
		request.getClass();
	}

	default void onSeekRequested(CaptureRequest2 request, long position) {
		request.getClass();
	}

	default void onStopped(CaptureRequest2 request) {
		request.getClass();
	}

	/**
	 * This is the only callback without a request argument, so it null-checks the timeline
	 * instead.
	 */
	default void onTimelineChanged(pk3 timeline) {
		timeline.getClass();
	}

	default void onTrackChanged(CaptureRequest2 request, long timestamp, TrackGroups tracks) {
		request.getClass();
	}

	default void onVideoSizeChanged(CaptureRequest2 request, long timestamp, int width, int height) {
	}
}
