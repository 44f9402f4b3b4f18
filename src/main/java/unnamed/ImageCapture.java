/*
 * The still-picture use case of a camera controller. flashMode is one of 0 (auto), 1 (on),
 * 2 (off) and 3 (screen). takePicture saves the next picture of the bound camera to the file of
 * the output options (an OutputFileOptions TaggedDelegate) and tells the callback on the executor; with no camera bound the callback
 * gets the error at once. A picture asked to be mirrored (a front camera's) is saved mirrored.
 * It is also the capture control its camera's zoom sends request parameters to: each picture's
 * request carries them (the crop region of a zoom, say).
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ExifInterface;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ImageCapture implements CaptureControl {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int FLASH_MODE_SCREEN = 3;

    public int flashMode = FLASH_MODE_OFF;
    /** The rotation (a Surface.ROTATION_ value) pictures are oriented to; 0 until the device rotation is set. */
    public int targetRotation;
    /** The camera the use case is bound to; null while unbound. */
    public Object camera;
    /** Pictures asked for and not yet taken by the bound camera, oldest first. */
    public final ArrayDeque<Request> pendingRequests = new ArrayDeque<>();

    public int getFlashMode() {
        return flashMode;
    }

    public void takePicture(Object outputFileOptions, Executor executor, ImageSavedCallback callback) {
        if (camera == null) {
            executor.execute(() -> callback.onCaptureError(new IllegalStateException("Not bound to a valid Camera [ImageCapture]")));
            return;
        }
        Request request = new Request(outputFileOptions, executor, callback);
        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }
        capture(request);
    }

    /** The lens facing (LENS_FACING_ value) of the camera bound, as the controller's selector names it. */
    public Integer lensFacing;
    /** The reader the picture being taken arrives in; null when none is being taken. */
    public ImageReader reader;

    /** Request parameters (CaptureRequest.Key to value) that every picture's request is given. */
    public final Map<CaptureRequest.Key, Object> parameters = new HashMap<>();

    /** Sets the parameters for the pictures taken from now on; they apply at once, so there is nothing to wait for (null). */
    @Override
    public PendingResult setParameters(Map values, ParameterScope scope) {
        parameters.putAll(values);
        return null;
    }

    @Override
    public PendingResult removeParameters(List keys) {
        parameters.keySet().removeAll(keys);
        return null;
    }

    /** The largest JPEG size (by area) the camera gives; 640x480 where it names none. */
    public static Size jpegSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map != null ? map.getOutputSizes(ImageFormat.JPEG) : null;
        Size largest = new Size(640, 480);
        if (sizes != null && sizes.length > 0) {
            largest = sizes[0];
            for (Size size : sizes) {
                if ((long) size.getWidth() * size.getHeight() > (long) largest.getWidth() * largest.getHeight()) {
                    largest = size;
                }
            }
        }
        return largest;
    }

    /** The id of the first camera facing lensFacing (any camera while it is null). */
    public String findCameraId(CameraManager manager) throws Exception {
        for (String id : manager.getCameraIdList()) {
            if (lensFacing == null || lensFacing.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING))) {
                return id;
            }
        }
        throw new IllegalStateException("No camera facing " + lensFacing);
    }

    /**
     * The clockwise rotation, in degrees, that turns the camera's sensor image upright for the
     * targetRotation of the screen: the sensor's own orientation less the screen's rotation for a
     * back camera, plus it for a front camera, whose image is mirrored.
     */
    public int jpegOrientation(CameraCharacteristics characteristics) {
        Integer sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int sensorDegrees = sensor != null ? sensor : 0;
        int screenDegrees = targetRotation * 90;
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        boolean front = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
        return front ? (sensorDegrees + screenDegrees) % 360 : (sensorDegrees - screenDegrees + 360) % 360;
    }

    /**
     * Opens the bound provider's camera facing lensFacing, captures one JPEG into an ImageReader,
     * writes it to the request's file and tells the request's callback; a failure goes to its
     * error callback.
     */
    void capture(Request request) {
        try {
            CameraManager manager = (CameraManager) ((Context) ((ServiceBinder) camera).context).getSystemService(Context.CAMERA_SERVICE);
            String cameraId = findCameraId(manager);
            Handler handler = new Handler(Looper.getMainLooper());
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Size size = jpegSize(characteristics);
            reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
            request.imageReader = reader;
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    request.imageReader.setOnImageAvailableListener(r -> save(request, r, device), handler);
                    try {
                        device.createCaptureSession(Collections.singletonList(request.imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(CameraCaptureSession session) {
                                try {
                                    CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                                    builder.addTarget(request.imageReader.getSurface());
                                    builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation(characteristics));
                                    for (Map.Entry<CaptureRequest.Key, Object> parameter : parameters.entrySet()) {
                                        builder.set(parameter.getKey(), parameter.getValue());
                                    }
                                    session.capture(builder.build(), null, handler);
                                } catch (Exception e) {
                                    fail(request, device, e);
                                }
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession session) {
                                fail(request, device, new IllegalStateException("Capture session not configured"));
                            }
                        }, handler);
                    } catch (Exception e) {
                        fail(request, device, e);
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    fail(request, device, new IllegalStateException("Camera disconnected"));
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    fail(request, device, new IllegalStateException("Camera error " + error));
                }
            }, handler);
        } catch (Exception e) {
            fail(request, null, e);
        }
    }

    /**
     * Writes the picture to the options' file; a picture asked to be mirrored (the options'
     * CaptureMetadata) gets its EXIF orientation flipped horizontally.
     */
    private void save(Request request, ImageReader imageReader, CameraDevice device) {
        TaggedDelegate options = (TaggedDelegate) request.outputFileOptions;
        File file = (File) options.primary;
        try {
            try (Image image = imageReader.acquireLatestImage();
                 FileOutputStream out = new FileOutputStream(file)) {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                out.write(bytes);
            }
            CaptureMetadata metadata = (CaptureMetadata) options.secondary;
            if (metadata != null && metadata.reversedHorizontal) {
                ExifInterface exif = new ExifInterface(file);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(flippedHorizontally(orientation)));
                exif.saveAttributes();
            }
        } catch (Exception e) {
            fail(request, device, e);
            return;
        }
        done(request, device);
        request.executor.execute(() -> request.callback.onImageSaved(null));
    }

    /** The EXIF orientation of a picture oriented as given, once mirrored left to right. */
    public static int flippedHorizontally(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return ExifInterface.ORIENTATION_NORMAL;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return ExifInterface.ORIENTATION_FLIP_VERTICAL;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return ExifInterface.ORIENTATION_ROTATE_270;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return ExifInterface.ORIENTATION_TRANSVERSE;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return ExifInterface.ORIENTATION_TRANSPOSE;
            default:
                return ExifInterface.ORIENTATION_FLIP_HORIZONTAL;
        }
    }

    private void fail(Request request, CameraDevice device, Exception error) {
        done(request, device);
        request.executor.execute(() -> request.callback.onCaptureError(error));
    }

    private void done(Request request, CameraDevice device) {
        synchronized (pendingRequests) {
            pendingRequests.remove(request);
        }
        if (device != null) {
            device.close();
        }
        if (request.imageReader != null) {
            request.imageReader.close();
            if (reader == request.imageReader) {
                reader = null;
            }
        }
    }

    /** One picture asked for: where it goes (OutputFileOptions) and who is told, on which executor. */
    public static final class Request {
        public final Object outputFileOptions;
        public final Executor executor;
        public final ImageSavedCallback callback;
        /** The reader this picture arrives in; null until its capture starts. */
        ImageReader imageReader;

        public Request(Object outputFileOptions, Executor executor, ImageSavedCallback callback) {
            this.outputFileOptions = outputFileOptions;
            this.executor = executor;
            this.callback = callback;
        }
    }
}
