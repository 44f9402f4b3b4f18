/*
 * Looks up the MediaCodecInfo of the encoder for a MIME type and memoises it in a shared LruCache
 * of at most ten entries. Cache reads and writes lock the cache itself, but the codec lookup runs
 * outside the lock, so two threads missing together may each create a codec and store a result.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;

import java.io.IOException;

public abstract class EncoderInfoCache {

    public static final LruCache cache = new LruCache(10);

    public static final MediaCodecInfo getEncoderInfo(String str) throws CodecLookupException {
        str.getClass();
        Object cached;
        synchronized (EncoderInfoCache.cache) {
            cached = EncoderInfoCache.cache.get(str);
        }
        if (cached != null) {
            return (MediaCodecInfo) cached;
        }
        MediaCodec encoderByType;
        try {
            // If the encoder cannot be created, the IOException or IllegalArgumentException is
            // wrapped in CodecLookupException and nothing is cached.
            encoderByType = MediaCodec.createEncoderByType(str);
            encoderByType.getClass();
        } catch (IOException e) {
            throw new CodecLookupException(e);
        } catch (IllegalArgumentException e2) {
            throw new CodecLookupException(e2);
        }
        // The codec is only needed to read its info, so it is always released.
        try {
            MediaCodecInfo codecInfo = encoderByType.getCodecInfo();
            synchronized (EncoderInfoCache.cache) {
                EncoderInfoCache.cache.put(str, codecInfo);
            }
            return codecInfo;
        } finally {
            encoderByType.release();
        }
    }
}
