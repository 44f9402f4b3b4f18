/*
 * Binds the video streams of a VideoScreen's controller to a SurfaceHolder as the surface appears
 * and goes away. When the surface is created, every video stream of an active MediaStreams set is
 * attached to the holder through the controller's MediaCallHandler. The controller's
 * currentStreamId records the last stream attached. When the surface is destroyed, that stream is
 * detached and the id is cleared.
 */
package unnamed;

import android.view.SurfaceHolder;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final VideoScreen owner;

    public VideoSurfaceCallback(VideoScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        holder.getClass();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        holder.getClass();
        VideoController videoController = this.owner.getController();
        MediaCallHandler mediaCallHandler = videoController.mediaHandler;
        MediaStreams media = videoController.mediaStreams;
        if (media != null && media.isActive()) {
            // Attach each video stream to the new surface, detaching the one shown before
            for (Object item : media.getStreams()) {
                StreamInfo streamInfo = (StreamInfo) item;
                if (streamInfo.type == MediaType.VIDEO) {

                    String streamId = streamInfo.id;

                    streamId.getClass();
                    // A stream that is already current is attached to the new holder without being
                    // detached first. With video streams A then B, A is attached, then A is
                    // detached and B becomes current.
                    if (!streamId.equals(videoController.currentStreamId)) {
                        String currentStreamId = videoController.currentStreamId;
                        if (currentStreamId != null) {
                            mediaCallHandler.detach(currentStreamId);
                        }
                        videoController.currentStreamId = streamId;
                    }
                    mediaCallHandler.attach(streamId, holder);
                }
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        holder.getClass();
        VideoController videoController = this.owner.getController();
        String currentStreamId = videoController.currentStreamId;
        if (currentStreamId != null) {
            videoController.mediaHandler.detach(currentStreamId);
            // Clearing the id stops the next surfaceCreated from detaching a stream that is no
            // longer attached.
            videoController.currentStreamId = null;
        }
    }
}
