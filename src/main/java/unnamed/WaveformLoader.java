/*
 * A Callable with two jobs, chosen by which constructor built it. Mode 0 returns a waveform: it
 * reads a cached float array from WaveformCache.cacheFile(primaryDir, name) when the header checks
 * out, and otherwise computes one from secondaryDir and writes it back to the cache. Mode 1 loads
 * the profile of primaryDir/name/profile.vcf through the profile.txt and profile_pic copies kept
 * under secondaryDir/name. Cache read and write failures are logged, not thrown.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.util.concurrent.Callable;

public final class WaveformLoader implements Callable {
    /**
     * Set only by the constructor: (dir, name, dir) gives 0 and (dir, dir, name) gives 1.
     */
    public final byte mode;
    public final File primaryDir;
    public final String name;
    public final File secondaryDir;

    public WaveformLoader(File primaryDir, String name, File secondaryDir) {
        this.mode = 0;
        this.primaryDir = primaryDir;
        this.name = name;
        this.secondaryDir = secondaryDir;
    }

    public WaveformLoader(File primaryDir, File secondaryDir, String name) {
        this.mode = 1;
        this.primaryDir = primaryDir;
        this.secondaryDir = secondaryDir;
        this.name = name;
    }

    @Override
    public final Object call() throws FileNotFoundException, MalformedURLException, FileWalkException, InvalidProfileException {
        switch (this.mode) {
            case 0: {
                String tag = WaveformCache.TAG;
                File cacheFile = WaveformCache.cacheFile(this.primaryDir, this.name);
                float[] waveform = null;
                // A missing cache file goes straight to computing.
                if (cacheFile.exists()) {
                    try {
                        DataInputStream stream = new DataInputStream(new BufferedInputStream(new FileInputStream(cacheFile), 8192));
                        float[] cached = null;
                        try {
                            // Cache layout: magic number, sample count, samples
                            if (stream.readInt() == 1464227377) {
                                int count = stream.readInt();
                                // Only a count of exactly 192 is accepted. Any other count, or a
                                // wrong magic number, leaves cached null and forces a recompute.
                                if (count == 192) {
                                    cached = new float[count];
                                    for (int i = 0; i < count; i++) {
                                        cached[i] = stream.readFloat();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // The stream is closed with the error attached, and the error is
                            // rethrown to the outer catch, which logs it and falls back to
                            // computing.
                            AppUtils2.closeWithSuppressed(stream, e);
                            throw e;
                        }
                        stream.close();
                        waveform = cached;
                    } catch (Exception e) {
                        Log.w(tag, "Failed to read waveform cache for ".concat(this.name), e);
                    }
                }
                if (waveform == null) {
                    waveform = WaveformCache.extractWaveform(this.secondaryDir);
                    // An empty waveform is returned without being cached.
                    if (waveform.length != 0) {
                        File target = WaveformCache.cacheFile(this.primaryDir, this.name);
                        try {
                            File parentFile = target.getParentFile();
                            if (parentFile == null) {
                                // Without a parent directory there is nowhere to put the temporary
                                // file, so the waveform is returned uncached.
                                return waveform;
                            }
                            parentFile.mkdirs();
                            File tempFile = File.createTempFile("wfm", ".tmp", parentFile);
                            DataOutputStream stream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tempFile), 8192));
                            try {
                                stream.writeInt(1464227377);
                                // The header matches what the reader checks: the magic number,
                                // then the count, then one float per sample.
                                stream.writeInt(waveform.length);
                                for (int i = 0; i < waveform.length; i++) {
                                    stream.writeFloat(waveform[i]);
                                }
                            } catch (Throwable e) {
                                AppUtils2.closeWithSuppressed(stream, e);
                                throw e;
                            }
                            stream.close();
                            // Write to a temporary file first so a partial cache is never visible
                            if (!tempFile.renameTo(target)) {
                                // A failed rename deletes the temporary file, but the computed
                                // waveform is still returned.
                                tempFile.delete();
                            }
                            return waveform;
                        } catch (Exception e) {
                            // Write failures are only logged, and the computed waveform is still
                            // returned below.
                            Log.w(tag, "Failed to write waveform cache for ".concat(this.name), e);
                        }
                    }
                }
                return waveform;
            }
            default: {
                File profileDir = new File(this.secondaryDir, this.name);
                // The result of mkdir is not checked, so an existing directory is simply reused.
                profileDir.mkdir();
                File profileText = new File(profileDir, "profile.txt");
                File profilePicture = new File(profileDir, "profile_pic");
                File vcardDir = new File(this.primaryDir, this.name);
                vcardDir.mkdir();
                // The converter's return value becomes this call's result.
                return AppCompatDelegateBase.loadCachedBitmap(profileText, profilePicture, new File(vcardDir, "profile.vcf"));
            }
        }
    }
}
