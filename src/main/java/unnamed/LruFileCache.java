/*
 * Files cached in one directory, one per key, named key + ".0". A write goes to a ".tmp" file and
 * replaces the entry only when the edit completes successfully, so readers never see a partly
 * written file. Only one edit per key runs at a time.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class LruFileCache {
    public final File directory;
    private final Set<String> editing = new HashSet<>();

    private LruFileCache(File directory) {
        this.directory = directory;
    }

    /** Opens the cache in directory, creating the directory when missing. */
    public static LruFileCache open(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Unable to create cache directory " + directory);
        }
        return new LruFileCache(directory);
    }

    /** The entry stored under key, or null. Reading marks it as recently used. */
    public synchronized Value get(String key) {
        File file = new File(directory, key + ".0");
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return new Value(key, new File[]{file}, this);
    }

    /** An editor for key, or null while another edit of key is running. */
    public synchronized Editor edit(String key) {
        if (!editing.add(key)) {
            return null;
        }
        return new Editor(this, key);
    }

    /** Ends an edit: on success its file becomes the entry, otherwise the file is deleted. */
    public synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        editing.remove(editor.key);
        File temp = editor.getFile();
        if (!success) {
            temp.delete();
            return;
        }
        File target = new File(directory, editor.key + ".0");
        if (target.exists() && !target.delete()) {
            temp.delete();
            throw new IOException("Unable to replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Unable to commit " + target);
        }
    }

    /** A stored entry: its key (primary), files (secondary) and cache (tertiary). */
    public static final class Value {
        public final String primary;
        public final File[] secondary;
        public final LruFileCache tertiary;

        Value(String key, File[] files, LruFileCache cache) {
            this.primary = key;
            this.secondary = files;
            this.tertiary = cache;
        }
    }

    /** One running write of an entry. */
    public static final class Editor {
        public final LruFileCache cache;
        public final String key;
        public boolean committed;

        Editor(LruFileCache cache, String key) {
            this.cache = cache;
            this.key = key;
        }

        /** The file to write the new entry to. */
        public File getFile() {
            return new File(cache.directory, key + ".0.tmp");
        }

        /** Drops the edit and its file. */
        public void abort() throws IOException {
            cache.completeEdit(this, false);
        }
    }
}
