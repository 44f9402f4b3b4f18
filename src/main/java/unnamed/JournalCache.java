/*
 * Disk cache of byte entries kept in one directory, least recently used first out. Each entry is
 * a file named by its key; a journal file records every change (CLEAN key size, READ key, REMOVE
 * key), so the cache can be rebuilt after a restart. When the total size passes maxSize, or the
 * journal holds too many superseded lines, a TaskCallable (kind 0) on the cleanup executor trims
 * the entries and rewrites the journal. journalWriter is null once the cache is closed.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Methods touching entries, size or the journal are synchronized; the unsynchronized helpers below
 * are called here only from synchronized methods.
 */
public final class JournalCache {
    public static final String JOURNAL = "journal";
    public static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public final File directory;
    public final File journalFile;
    public final long maxSize;
    /**
     * Access order (third argument true) moves a key to the end on each get and put, so iteration
     * starts at the least recently used entry, which trimToSize drops first; values are byte
     * lengths.
     */
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * No core threads, one worker at most and an unbounded queue: cleanup tasks run one at a time,
     * in submit order, on a thread that ends after 60 idle seconds.
     */
    public final ExecutorService cleanupExecutor =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * Sum of the lengths recorded in entries, in bytes, compared with maxSize.
     */
    public long size;
    /**
     * Journal lines beyond one per live entry.
     */
    public int redundantOpCount;
    public Writer journalWriter;

    public JournalCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL);
        this.maxSize = maxSize;
        directory.mkdirs();
        // An existing journal is replayed, then appended to; without one, a journal is written
        // from the still-empty map.
        if (this.journalFile.exists()) {
            readJournal();
            this.journalWriter = new BufferedWriter(new FileWriter(this.journalFile, true));
        } else {
            rebuildJournal();
        }
    }

    /**
     * Replays lines in order: CLEAN a 10, READ a, CLEAN a 12 leaves a at 12 and size 12. Lines of
     * other shapes are counted but skipped; a size that is no number throws NumberFormatException.
     */
    public synchronized void readJournal() throws IOException {
        int lines = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(this.journalFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines++;
                String[] parts = line.split(" ");
                if (parts.length == 3 && parts[0].equals("CLEAN")) {
                    Long old = this.entries.put(parts[1], Long.parseLong(parts[2]));
                    this.size += Long.parseLong(parts[2]) - (old == null ? 0 : old);
                } else if (parts.length == 2 && parts[0].equals("REMOVE")) {
                    Long old = this.entries.remove(parts[1]);
                    this.size -= old == null ? 0 : old;
                } else if (parts.length == 2 && parts[0].equals("READ")) {
                    // The lookup is made only to mark the key as recently used.
                    this.entries.get(parts[1]);
                }
            }
        }
        // In the example, three lines minus one entry gives 2; counted before missing files are
        // dropped below.
        this.redundantOpCount = lines - this.entries.size();
        // A copy of the keys is iterated so entries whose file is gone can be removed, their sizes
        // taken off.
        for (String key : new ArrayList<>(this.entries.keySet())) {
            if (!new File(this.directory, key).isFile()) {
                this.size -= this.entries.remove(key);
            }
        }
    }

    public synchronized void put(String key, byte[] data) throws IOException {
        checkNotClosed();
        // The file is written before map and journal change, so a failed write leaves entries,
        // size and journal as they were.
        try (OutputStream out = new FileOutputStream(new File(this.directory, key))) {
            out.write(data);
        }
        Long old = this.entries.put(key, (long) data.length);
        // Replacing a 10-byte entry with 12 bytes adds 2 to size; the replaced CLEAN line becomes
        // redundant.
        this.size += data.length - (old == null ? 0 : old);
        if (old != null) {
            this.redundantOpCount++;
        }
        writeJournalLine("CLEAN " + key + " " + data.length);
        scheduleCleanupIfNeeded();
    }

    /** The bytes stored under key, or null when there are none. */
    public synchronized byte[] get(String key) throws IOException {
        checkNotClosed();
        // This lookup also marks the key as recently used, even if reading the file then fails.
        if (this.entries.get(key) == null) {
            return null;
        }
        File file = new File(this.directory, key);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // A stream that ends before the buffer fills gives null and writes no READ line.
                if (n < 0) {
                    return null;
                }
                read += n;
            }
        }
        // A READ line never stands for a live entry, so each one counts as redundant.
        this.redundantOpCount++;
        writeJournalLine("READ " + key);
        scheduleCleanupIfNeeded();
        return data;
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        Long old = this.entries.remove(key);
        if (old == null) {
            return false;
        }
        new File(this.directory, key).delete();
        this.size -= old;
        this.redundantOpCount++;
        writeJournalLine("REMOVE " + key);
        scheduleCleanupIfNeeded();
        return true;
    }

    /** Drops least recently used entries until the total size fits maxSize. */
    public synchronized void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> it = this.entries.entrySet().iterator();
        // Stops once size fits or no entries remain, so a cache within maxSize is left alone.
        while (this.size > this.maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            it.remove();
            new File(this.directory, eldest.getKey()).delete();
            this.size -= eldest.getValue();
            this.redundantOpCount++;
            writeJournalLine("REMOVE " + eldest.getKey());
        }
    }

    /** True when the journal holds at least 2000 superseded lines and no fewer than entries. */
    public boolean journalRebuildRequired() {
        // With 3000 entries, 2500 redundant lines are not enough: the count must reach both 2000
        // and the entry count.
        return this.redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && this.redundantOpCount >= this.entries.size();
    }

    /** Writes a journal holding one CLEAN line per entry, replacing the old one. */
    public synchronized void rebuildJournal() throws IOException {
        // The old writer is closed so nothing is appended while the temporary file replaces the
        // journal.
        if (this.journalWriter != null) {
            this.journalWriter.close();
        }
        File tmp = new File(this.directory, JOURNAL + ".tmp");
        try (Writer writer = new BufferedWriter(new FileWriter(tmp))) {
            for (Map.Entry<String, Long> entry : this.entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        if (!tmp.renameTo(this.journalFile)) {
            throw new IOException("Cannot replace " + this.journalFile);
        }
        this.journalWriter = new BufferedWriter(new FileWriter(this.journalFile, true));
    }

    public synchronized void close() throws IOException {
        // A second close does nothing, since journalWriter is already null.
        if (this.journalWriter == null) {
            return;
        }
        // Trimming runs while the writer is open, so its REMOVE lines reach the journal.
        trimToSize();
        this.journalWriter.close();
        this.journalWriter = null;
        this.cleanupExecutor.shutdown();
    }

    public void writeJournalLine(String line) throws IOException {
        this.journalWriter.write(line);
        this.journalWriter.write('\n');
        // Flushing each line keeps the journal on disk current with every change.
        this.journalWriter.flush();
    }

    public void scheduleCleanupIfNeeded() {
        if (this.size > this.maxSize || journalRebuildRequired()) {
            // Each call that finds either condition submits a task, so several may queue before
            // the first runs.
            this.cleanupExecutor.submit(new TaskCallable(this, (byte) 0));
        }
    }

    public void checkNotClosed() {
        // put, get and remove start here, so after close they throw rather than use a null writer.
        if (this.journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }
}
