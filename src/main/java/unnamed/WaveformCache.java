/*
 * Decodes the first audio track of a file and reduces it to 192 loudness levels between 0 and 1.
 * cacheFile builds the path where such a waveform may be stored under a sanitised key.
 * extractWaveform drives MediaExtractor and MediaCodec in one feed-and-drain loop. It sums
 * squared, thinned PCM samples into 192 time buckets chosen by presentation timestamp, then takes
 * each bucket's RMS and scales by the loudest bucket. Any Exception yields an empty array instead
 * of propagating. The codec and extractor are released on every exit.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ranges.RangesKt;

public abstract class WaveformCache {
    public static final String TAG = LogUtils.getTag(WaveformCache.class);
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    /**
     * Every character other than letters, digits, dot, underscore or hyphen is replaced with an
     * underscore, so "a b/c" becomes "a_b_c".
     */
    public static final Regex SANITIZER = new Regex("[^A-Za-z0-9._-]");

    /**
     * The result is dir/waveform_cache/<key>.wf; for example, key "song 1.mp3" gives
     * song_1.mp3.wf. Neither the file nor the directory is created here.
     */
    public static File cacheFile(File dir, String key) {
        String safeName = SANITIZER.pattern.matcher(key).replaceAll("_");
        return new File(new File(dir, "waveform_cache"), safeName.concat(".wf"));
    }

    public static float[] extractWaveform(File file) {
        // A missing or zero-length file returns before any extractor exists, so nothing needs
        // releasing.
        if (!file.exists() || file.length() == 0) {
            return new float[0];
        }
        long startTime = System.currentTimeMillis();
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        float[] waveform;
        try {
            try {
                extractor.setDataSource(file.getAbsolutePath());
                Integer audioTrack = null;
                // The loop stops at the first track whose mime passes the "audio/" test, and later
                // tracks are never examined.
                Iterator iterator = DelayUtils.until(0, extractor.getTrackCount()).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    String trackMime = extractor.getTrackFormat(((Number) next).intValue()).getString("mime");
                    if (trackMime != null && StringMatching.startsWith(trackMime, "audio/", false)) {
                        audioTrack = (Integer) next;
                        break;
                    }
                }
                // With no audio track, only the extractor is released, because the codec has not
                // been created yet.
                if (audioTrack == null) {
                    try {
                        extractor.release();
                    } catch (Exception e) {
                    }
                    return new float[0];
                }
                int trackIndex = audioTrack;
                extractor.selectTrack(trackIndex);
                MediaFormat format = extractor.getTrackFormat(trackIndex);
                long durationUs;
                // A missing duration leaves durationUs at 0. That sends every buffer to bucket 0
                // and logs "0 s".
                if (format.containsKey("durationUs")) {
                    durationUs = format.getLong("durationUs");
                } else {
                    durationUs = 0;
                }
                String mime = format.getString("mime");
                if (mime == null) {
                    try {
                        extractor.release();
                    } catch (Exception e) {
                    }
                    return new float[0];
                }
                // Once the codec is non-null, both cleanup paths stop and release it. configure
                // gets no surface, no crypto and flags 0, so the codec runs as a decoder.
                codec = MediaCodec.createDecoderByType(mime);
                codec.configure(format, null, null, 0);
                codec.start();
                // The channel count is clamped to at least 1, so the sample step below is never
                // zero and the sampling loop always advances.
                int channelCount = 1;
                if (format.containsKey("channel-count")) {
                    channelCount = format.getInteger("channel-count");
                    if (channelCount < 1) {
                        channelCount = 1;
                    }
                }
                int sampleRate;
                if (!format.containsKey("sample-rate")) {
                    sampleRate = 0;
                } else {
                    sampleRate = format.getInteger("sample-rate");
                }
                // Roughly one sampled frame per millisecond of audio
                int framesPerStep;
                // At 44100 Hz framesPerStep is 44. An unknown rate, or one under 2000 Hz, gives 1,
                // so every frame is read.
                if (sampleRate <= 0) {
                    framesPerStep = 1;
                } else {
                    framesPerStep = Math.max(1, sampleRate / 1000);
                }
                // Sums of squared samples and sample counts per bucket; RMS is computed only after
                // decoding finishes.
                double[] sums = new double[192];
                long[] counts = new long[192];
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // Scratch buffer, grown only when an output buffer holds more shorts than it can
                // fit.
                short[] audioData = new short[0];
                boolean sawInputEOS = false;
                boolean sawOutputEOS = false;
                // Each pass tries to queue one input buffer and drain one output buffer, each
                // waiting up to 10 ms (10000 µs). The loop ends only when an output buffer carries
                // the end-of-stream flag.
                while (!sawOutputEOS) {
                    if (!sawInputEOS) {
                        int inputIndex = codec.dequeueInputBuffer(10000);
                        if (inputIndex >= 0) {
                            ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                            // A null input buffer is treated like the end of the samples (-1).
                            int sampleSize = inputBuffer != null ? extractor.readSampleData(inputBuffer, 0) : -1;
                            if (sampleSize < 0) {
                                // Flag 4 is BUFFER_FLAG_END_OF_STREAM. After this no more input is
                                // queued, but output keeps draining until the flag comes back out.
                                codec.queueInputBuffer(inputIndex, 0, 0, 0, 4);
                                sawInputEOS = true;
                            } else {
                                // The extractor's sample time becomes the presentation time, which
                                // the output side uses to pick a bucket.
                                codec.queueInputBuffer(inputIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                                extractor.advance();
                            }
                        }
                    }
                    int outputIndex = codec.dequeueOutputBuffer(info, 10000);
                    if (outputIndex >= 0) {
                        ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                        if (outputBuffer != null && info.size > 0) {
                            // Map the buffer's timestamp onto one of the 192 buckets
                            int bucket;
                            // For a 10 s track (10,000,000 µs), a buffer at 2,500,000 µs gives
                            // 2,500,000*192/10,000,000 = 48. The product is a long, and timestamps
                            // at or past the end clamp to 191.
                            if (durationUs > 0) {
                                bucket = Math.min(191, (int) ((info.presentationTimeUs * 192) / durationUs));
                            } else {
                                bucket = 0;
                            }
                            // A negative timestamp gives a negative bucket, and that buffer's data
                            // is skipped, though the buffer is still released below.
                            if (bucket >= 0 && bucket < 192) {
                                // The output is read as 16-bit samples in native byte order.
                                ShortBuffer shorts = outputBuffer.order(ByteOrder.nativeOrder()).asShortBuffer();
                                int remaining = shorts.remaining();
                                if (remaining > 0) {
                                    if (audioData.length < remaining) {
                                        audioData = new short[remaining];
                                    }
                                    shorts.get(audioData, 0, remaining);
                                    // Because step spans framesPerStep whole frames, only the
                                    // first channel of every framesPerStep-th frame is read. For
                                    // stereo at 48000 Hz, step is 96, and a 4096-short buffer
                                    // yields 43 samples at indices 0, 96, …, 4032.
                                    int step = framesPerStep * channelCount;
                                    long sumSquares = 0;
                                    int numSamples = 0;
                                    for (int s = 0; s < remaining; s += step) {
                                        short sample = audioData[s];
                                        // The square of a short fits in int (at most
                                        // 1,073,741,824), and the running sum is a long.
                                        sumSquares += (long) (sample * sample);
                                        numSamples++;
                                    }
                                    if (numSamples > 0) {
                                        sums[bucket] += (double) sumSquares;
                                        counts[bucket] += (long) numSamples;
                                    }
                                }
                            }
                        }
                        // Every dequeued output buffer goes back to the codec unrendered,
                        // including empty and skipped ones; otherwise the decoder would run out of
                        // output buffers.
                        codec.releaseOutputBuffer(outputIndex, false);
                        // The end-of-stream buffer's own data has already been counted when the
                        // loop ends.
                        if ((info.flags & 4) != 0) {
                            sawOutputEOS = true;
                        }
                    } else if (outputIndex == -2) {
                        MediaFormat outputFormat = codec.getOutputFormat();
                        if (outputFormat.containsKey("channel-count")) {
                            channelCount = outputFormat.getInteger("channel-count");
                            if (channelCount < 1) {
                                channelCount = 1;
                            }
                        }
                        if (outputFormat.containsKey("sample-rate")) {
                            int outSampleRate = outputFormat.getInteger("sample-rate");
                            if (outSampleRate <= 0) {
                                framesPerStep = 1;
                            } else {
                                framesPerStep = Math.max(1, outSampleRate / 1000);
                            }
                        }
                    }
                }
                // RMS per bucket, normalised to the loudest bucket
                waveform = new float[192];
                float peak = 0.0f;
                for (int i = 0; i < 192; i++) {
                    long count = counts[i];
                    float level;
                    if (count > 0) {
                        // A bucket with a sum of 4.0e8 over 100 samples gives sqrt(4.0e6) = 2000.
                        level = (float) Math.sqrt(sums[i] / count);
                    } else {
                        level = 0.0f;
                    }
                    waveform[i] = level;
                    if (level > peak) {
                        peak = level;
                    }
                }
                // If every bucket is silent or empty, peak stays 0 and the all-zero array is
                // returned without dividing. Otherwise a bucket at 1000 with a peak of 2000
                // becomes 0.5, and the loudest becomes 1.
                if (peak > 0.0f) {
                    for (int i = 0; i < 192; i++) {
                        waveform[i] = RangesKt.coerceIn(waveform[i] / peak, 0.0f, 1.0f);
                    }
                }
                // The duration is logged in whole seconds, truncated.
                Log.d(TAG, "Extracted waveform from " + file.getName() + " (" + (durationUs / 1000000) + " s) in " + (System.currentTimeMillis() - startTime) + " ms");
            } catch (Exception e) {
                Log.w(TAG, "Failed to extract waveform from " + file.getName(), e);
                waveform = new float[0];
            }
        } catch (Throwable th) {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Exception e) {
                }
            }
            if (codec != null) {
                try {
                    codec.release();
                } catch (Exception e) {
                }
            }
            try {
                extractor.release();
            } catch (Exception e) {
            }
            throw th;
        }
        // stop comes before release. Each call's own failure is ignored, so one failing step never
        // skips the rest of the cleanup.
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
            }
        }
        if (codec != null) {
            try {
                codec.release();
            } catch (Exception e) {
            }
        }
        try {
            extractor.release();
        } catch (Exception e) {
        }
        return waveform;
    }
}
