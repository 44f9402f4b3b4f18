/*
 * One class fills many small callback roles, and each instance's kind byte fixes its behavior: it
 * maps values, combines pairs, logs throwables, transcodes images, converts points and computes
 * window metrics, with shared instances kept as constants. The switch in each method decides what
 * a given kind does there, so one constant can act differently under each interface. Two static
 * helpers sit alongside. buildOutputConfiguration turns surface or deferred-output settings into a
 * camera2 OutputConfiguration after checking the API level, and parseLocationEvent turns a JSON
 * payload into a stop or position event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.inputmethodservice.InputMethodService;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class Identifier implements ModeProvider, PointConverter, Consumer3, Mapper, PairCombiner, ImageTranscoder, ActionFactory {
  /**
   * Selects the behavior in every switch below; a kind not named in a switch falls to that
   * switch's default branch.
   */
  public final byte kind;
  public static final Identifier PRESENCE_COMBINER = new Identifier((byte) 0);
  public static final Identifier JPEG_TRANSCODER = new Identifier((byte) 1);
  public static final Identifier DISABLED = new Identifier((byte) 2);
  public static final Identifier SCREEN_SHARE_ERROR_LOGGER = new Identifier((byte) 3);
  public static final Identifier NOTIFICATION_ERROR_LOGGER = new Identifier((byte) 4);
  public static final Identifier SURFACE = new Identifier((byte) 5);
  /**
   * These constants all have kind 5 but are separate objects, and buildOutputConfiguration tells
   * them apart by reference, never by kind.
   */
  public static final Identifier SURFACE_HOLDER = new Identifier((byte) 5);
  public static final Identifier SURFACE_TEXTURE = new Identifier((byte) 5);
  public static final Identifier DEFERRED_FORMAT = new Identifier((byte) 5);
  public static final Identifier MEDIA_CODEC = new Identifier((byte) 5);
  public static final Identifier MEDIA_RECORDER = new Identifier((byte) 5);
  public static final Identifier ENDPOINT_URL = new Identifier((byte) 6);
  public static final Identifier BITMAP_IDENTITY = new Identifier((byte) 7);
  public static final Identifier IMAGE_LOAD_ERROR_LOGGER = new Identifier((byte) 8);
  public static final Identifier ERROR_PRINTER = new Identifier((byte) 9);
  public static final Identifier STACK_TRACE_PRINTER = new Identifier((byte) 10);
  public static final Identifier HASH_MAP_MAPPER = new Identifier((byte) 11);
  public static final Identifier BITMAP_MAPPER = new Identifier((byte) 12);
  public static final Identifier POINT_CONVERTER = new Identifier((byte) 13);
  public static final Identifier PASS_THROUGH_TRANSCODER = new Identifier((byte) 14);
  public static final Identifier WINDOW_METRICS = new Identifier((byte) 15);
  public static final Identifier DEFAULT_METRICS = new Identifier((byte) 16);


  public Identifier(byte b) {
    this.kind = b;
  }

  public Identifier(ConfigHandle handle) {
    // The handle is not stored; the instance only takes kind 21.
    this.kind = 21;
  }

  @Override
  public final WindowInfo createForActivity(Activity activity, WindowMetricsProvider density) {
    BoundsHelper.getInstance().getClass();
    // Pairs the activity's current bounds from BoundsCalculator with the provider's density for
    // that activity.
    Rect bounds = BoundsHelper.getInstance().computeBounds(activity);
    BoundsRect boundsBox = new BoundsRect(bounds);
    float densityValue = density.getDensity2(activity);
    return new WindowInfo(boundsBox, densityValue);
  }

  @Override
  public final Object apply(Object object) {
    switch (this.kind) {
        case 6: {
            LocalServer server = (LocalServer) object;
            server.getClass();
            String scheme = server.scheme;
            int localPort = server.port;
            StringBuilder builder = new StringBuilder(scheme);
            builder.append("://127.0.0.1:").append(localPort);
            return builder.toString();
        }
        case 7: {
            Bitmap bitmap = (Bitmap) object;
            // Kinds 7 and 12 only check for null and return the same bitmap.
            bitmap.getClass();
            return bitmap;
        }
        case 12: {
            Bitmap bitmap = (Bitmap) object;
            bitmap.getClass();
            return bitmap;
        }
        case 18: {
            Object[] objectArray = (Object[]) object;
            objectArray.getClass();
            String accountKey = DeviceAccount.TAG;
            // After a null check, the array is handed to Defaults.fromArray as it is.
            return Defaults.fromArray(objectArray);
        }
        default:
            // Any other kind expects a HashMap and returns it unchanged; an argument of another
            // type fails the cast.
            return (HashMap) object;
    }
  }

  @Override
  public final Object apply(Object object, Object object2) {
    switch (kind) {
          default:
              // Every kind combines the same way, after rejecting a null state or event.
              Options in1 = (Options) object;
              PresenceEvent presence = (PresenceEvent) object2;
              in1.getClass();
              presence.getClass();
              return new PresenceUpdate(in1, presence);
      }
  }

  public final boolean isEnabled() {
    switch (kind) {
      // Only kind 2, as in DISABLED, reports false.
      case 2:
          return false;
      default:
          return true;
      }
  }

  @Override
  public final int getMode() {
    return 2;
  }

  @Override
  public final void accept(Object t) {
    // Each kind sends the throwable to its own log: kind 3 at error level, kind 4 as a warning,
    // kind 8 through ViewBinder, and every other kind prints the stack trace.
    switch (kind) {
        case 3: {
            Throwable throwable = (Throwable) t;
            throwable.getClass();
            Log.e("x03", "Error handling screen share notification", throwable);
            break;
        }
        case 4: {
          Throwable throwable2 = (Throwable) t;
          throwable2.getClass();
          Log.w("x03", "error showing notification", throwable2);
          break;
      }
        case 8: {
        Throwable throwable3 = (Throwable) t;
        throwable3.getClass();
        ViewBinder.logError("Identifier", "Can't load image", throwable3);
        break;
    }
        case 9: {
            Throwable throwable4 = (Throwable) t;
            throwable4.getClass();
            throwable4.printStackTrace();
            break;
        }
        default: {
            Throwable throwable5 = (Throwable) t;
            throwable5.getClass();
            throwable5.printStackTrace();
            break;
      }
    }
  }

  @Override
  public final PointF toPointF(FocusPoint point, int index) {
    // The index is not used; only the point's coordinates are copied.
    return new PointF(point.x, point.y);
  }

  @Override
  public final ResourceHolder transcode(ResourceHolder imgResourceWrapper, DecodeOptions options) {
    switch (kind) {
        // Kind 14 returns the input untouched, neither compressed nor released.
        case 14:
            return imgResourceWrapper;
    }
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    Bitmap bitmap = (Bitmap) imgResourceWrapper.get();
    // Every other kind re-encodes the bitmap as JPEG at quality 100, the highest. It releases the
    // input only after the bytes are copied out, since the bitmap came from that resource.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      imgResourceWrapper.recycle();
    return new ByteArrayResource(outputStream.toByteArray());
  }

  @Override
  public final WindowInfo createForContext(Context context, WindowMetricsProvider densityProvider) {
    Context context2 = context;
    // Unwrap to the nearest Activity or InputMethodService, if any
    while (true) {
      if (!(context2 instanceof ContextWrapper)) {
        // Reaching a plain Context means no Activity or input method service was found, so the
        // search falls back to the original context. An Application ends up here, because its base
        // is not a wrapper, and then passes the check below.
        context2 = context;
        break;
      } else if (context2 instanceof Activity || context2 instanceof InputMethodService) {
        break;
      } else {
        ContextWrapper wrapper = (ContextWrapper) context2;
        Context baseContext = wrapper.getBaseContext();
        if (baseContext != null) {
          context2 = wrapper.getBaseContext();
          context2.getClass();
        } else {
          // With a null base context, the loop stops at the current wrapper instead.
          break;
        }
      }
    }
    if (context2 instanceof Activity) {
      return createForActivity((Activity) context2, densityProvider);
    }
    // Any other context, such as a plain service or a base context, is rejected before window
    // metrics are read.
    if (!(context2 instanceof InputMethodService) && !(context2 instanceof Application)) {
      InteractionRowMapper.throwIllegalArgument("Must provide a UiContext or Application Context");
      return null;
    }
    // For an input method service or an Application, the metrics use the default display's full
    // real size with its origin at 0,0, and the original context's density.
    Object systemService = context.getSystemService("window");
    systemService.getClass();
    Display display = ((WindowManager) systemService).getDefaultDisplay();
    display.getClass();
    Point point = new Point();
    display.getRealSize(point);
    Rect rect = new Rect(0, 0, point.x, point.y);
      return new WindowInfo(rect, densityProvider.getDensity2(context));
  }

  // Bits 2, 4, 0x200 and 0x400 of mask select the defaults for format, type, sharing and group id
  public static OutputConfigurationHolder buildOutputConfiguration(
          Surface surface,
          Integer format,
          Identifier outputType,
          OutputMirrorMode mirrorMode,
          OutputDynamicRange dynamicRangeProfile,
          OutputUseCase streamUseCase,
          List<? extends Object> collection,
          Size size,
          boolean surfaceSharing,
          int surfaceGroupId,
          String physicalCameraId,
          int mask) {
    // For example, mask 6 drops the format and forces SURFACE, while mask 0x600 turns sharing off
    // and sets the group id to -1, which means no group.
    Integer ifc = (mask & 2) != 0 ? null : format;
    Identifier type = (mask & 4) != 0 ? SURFACE : outputType;
    boolean sharing = (mask & 0x200) != 0 ? false : surfaceSharing;
    int groupId = (mask & 0x400) != 0 ? -1 : surfaceGroupId;
    type.getClass();

    OutputConfiguration outputConfiguration;
    // A deferred-format output needs API 35 plus both a format and a size. Below API 35 it falls
    // into the next branch and is rejected as unsupported.
    if (type == DEFERRED_FORMAT && Build.VERSION.SDK_INT >= 35) {
      if (ifc == null) {
        ErrorLogger2.report("Required value was null.");
        return null;
      }
      if (size == null) {
        ErrorLogger2.report("Required value was null.");
        return null;
      }
      outputConfiguration = ConfigurationFactory.createOutputConfiguration(ifc, size);
    } else if (type != SURFACE) {
        if (size == null) {
            ErrorLogger2.report("Size must defined when creating a deferred OutputConfiguration.");
            return null;
        }
        Class<?> options = null;
      if (type == SURFACE_TEXTURE) {
        options = SurfaceTexture.class;
        } else if (type == SURFACE_HOLDER) {
        options = SurfaceHolder.class;
        } else if (type == MEDIA_CODEC) {
        if (Build.VERSION.SDK_INT < 35) {
                ErrorLogger2.report("OutputType.MEDIA_CODEC requires API 35 or higher.");
                return null;
            }
            options = MediaCodec.class;
        } else if (type == MEDIA_RECORDER) {
        if (Build.VERSION.SDK_INT < 35) {
                ErrorLogger2.report("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                return null;
            }
            options = MediaRecorder.class;
        } else {
            InteractionRowMapper.throwIllegalStateFormatted(type, "Unsupported OutputType: ");
            return null;
        }
        outputConfiguration = new OutputConfiguration(size, options);
    } else {
      // A SURFACE output wraps a real surface and joins group groupId unless that id is -1. A
      // failure in the constructor is logged and gives null instead of an exception.
      if (surface == null) {
        ErrorLogger2.report("non-null surface!");
        return null;
      }
      try {
        outputConfiguration = groupId != -1 ? new OutputConfiguration(groupId, surface) : new OutputConfiguration(surface);
      } catch (Throwable t) {
        Log.w("CXCP", "Failed to create an OutputConfiguration for " + surface + "!", t);
        return null;
      }
    }

    // The optional settings below apply to whichever configuration was built; depending on the API
    // level, each is applied, skipped or only logged as a warning.
    if (sharing) {
      outputConfiguration.enableSurfaceSharing();
    }
    if (physicalCameraId != null) {
      // A physical camera id below API 28 is an error, not a warning, and throws.
      if (Build.VERSION.SDK_INT >= 28) {
        outputConfiguration.setPhysicalCameraId(physicalCameraId);
      } else {
          String message = StringFormat.concat("physicalCameraId is not supported on API ", Build.VERSION.SDK_INT, " (requires API 28)").toString();
          throw new IllegalStateException(message);
      }
    }
    if (mirrorMode != null) {
      if (Build.VERSION.SDK_INT >= 33) {
        outputConfiguration.setMirrorMode((int) mirrorMode.value);
      } else if (mirrorMode.value != 0) {
          String s = StringFormat.concat("Cannot set mirrorMode to a non-default value on API ", Build.VERSION.SDK_INT, ". This may result in unexpected behavior. Requested ").append(OutputMirrorMode.describe(mirrorMode.value)).toString();
          Log.w("CXCP", s);
        }
    }
    if (dynamicRangeProfile != null) {
      if (Build.VERSION.SDK_INT >= 33) {
        outputConfiguration.setDynamicRangeProfile(dynamicRangeProfile.value);
      } else if (dynamicRangeProfile.value != 1) {
          String s = StringFormat.concat("Cannot set dynamicRangeProfile to a non-default value on API ", Build.VERSION.SDK_INT, ". This may result in unexpected behavior. Requested ").append(OutputDynamicRange.describe(dynamicRangeProfile.value)).toString();
          Log.w("CXCP", s);
        }
    }
    // Below API 33 the stream use case is dropped without a warning.
    if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
      outputConfiguration.setStreamUseCase(streamUseCase.value);
    }
    if (!collection.isEmpty()) {
      if (Build.VERSION.SDK_INT >= 31) {
        Iterator<?> iterator = collection.iterator();
        if (iterator.hasNext()) {
            throw Messages.failFor(iterator);
        }
      } else {
          // Below API 31 a non-empty list is only logged, together with its contents.
          String message = "Cannot add sensorPixelModeUsed value on API " + Build.VERSION.SDK_INT + ". This may result in unexpected behavior. Requested " + collection;
          Log.w("CXCP", message);
        }
    }
    if (Build.VERSION.SDK_INT >= 28) {
      outputConfiguration.getMaxSharedSurfaceCount();
    }
    return new OutputConfigurationHolder(outputConfiguration);
  }
  public static LocationEvent parseLocationEvent(String senderId, String sessionId, ContactAccount patterns, String payload) {
    // Reads type, time, lat and long from a JSON object; when time is missing it defaults to the
    // current clock.
    long timeStampMillis = System.currentTimeMillis();
    ObjectValue json = JsonNode.parse(payload).asObject();
    OrderedTreeMap map = json.map;
    JsonNode type = json.getMember("type");
      String typeStr = type != null ? type.asString() : null;
    JsonNode time = json.getMember("time");
      long time2 = time != null ? time.asLong() : timeStampMillis;
    // A "Stop" type gives a stop event with no coordinates.
    if (java.util.Objects.equals(typeStr, "Stop")) {
      LocationEvent stopEvent = new LocationEvent(senderId, sessionId, patterns, time2);
      stopEvent.type = LocationEventType.Stop;
      return stopEvent;
    } else if ((typeStr != null && !typeStr.equalsIgnoreCase("Position")) || !map.containsKey("lat") || !map.containsKey("long")) {
      return null;
    } else {
      LocationEvent positionEvent = new LocationEvent(senderId, sessionId, patterns, time2);
      positionEvent.type = LocationEventType.Position;
      positionEvent.latitude = json.getMember("lat").asNumber();
      positionEvent.longitude = json.getMember("long").asNumber();
      return positionEvent;
    }
  }
}
