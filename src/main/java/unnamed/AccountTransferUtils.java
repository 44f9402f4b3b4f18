package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.ParcelFileDescriptor;

import cx.ring.backup.JamiBackupAgent;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

/**
 * Helpers for the Jami account transfer backup.
 */
public abstract class AccountTransferUtils {

    /** An account folder is named by its account id: 16 lowercase hex digits, as the daemon makes them. */
    public static final Regex ACCOUNT_NAME_REGEX = new Regex("[0-9a-f]{16}");
    public static final Set<String> DEVICE_KEY_FILES = ArrayUtils.setOf(new String[]{"ring_device.key", "ring_device.crt"});

    public static void restoreAccounts(ContextWrapper context) {
        File staged = new File(context.getNoBackupFilesDir(), "restore/accounts-pending");
        if (!staged.exists()) {
            return;
        }
        for (ContactBinding target : CollectionsKt.listOf(new ContactBinding[]{
                new ContactBinding("files", context.getFilesDir()),
                new ContactBinding("config", context.getDir("config", Context.MODE_PRIVATE))})) {
            String category = (String) target.first;
            File dest = (File) target.second;
            File source = new File(staged, category);
            if (!source.exists()) {
                continue;
            }
            if (Logger2.areEqual(category, "files")) {
                // Only account id folders are replaced.
                File[] accounts = source.listFiles();
                if (accounts == null) {
                    ThrowingCallbacks.throwIoExceptionUnchecked("Unable to list restored accounts");
                    return;
                }
                for (File account : accounts) {
                    if (!account.isDirectory() || !ACCOUNT_NAME_REGEX.pattern.matcher(account.getName()).matches()) {
                        InteractionRowMapper.throwIllegalArgument("Failed requirement.");
                        return;
                    }
                    deleteRecursively(new File(dest, account.getName()));
                    if (!account.renameTo(new File(dest, account.getName()))) {
                        ErrorLogger2.error("Unable to apply account restore");
                        return;
                    }
                }
            } else {
                deleteRecursively(dest);
                if (!source.renameTo(dest)) {
                    ErrorLogger2.error("Unable to apply account restore");
                    return;
                }
            }
        }
        deleteRecursively(staged);
    }

    public static void deleteRecursively(File f) {
        if (!f.exists() && !Files.isSymbolicLink(f.toPath())) {
            return;
        }
        try {
            Stream<Path> paths = Files.walk(f.toPath());
            try {
                paths.sorted(Comparator.reverseOrder())
                        .forEach((path) -> path.toFile().delete());
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(paths, throwable);
                }
            }
            kotlin.jdk7.AutoCloseableKt.closeFinally(paths, null);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static FilteredSequence fileTreeWalk(File file) {
        DirectoryFilter enterFilter = new DirectoryFilter((byte) 3);
        ErrorHandler errorHandler = new RethrowingErrorHandler((byte) 0);
        WalkOptions options = new WalkOptions(file, WalkDirection.TOP_DOWN, enterFilter, errorHandler);
        FilteredSequence walked = new FilteredSequence(options, true, new DirectoryFilter((byte) 4));
        FilePathMapper mapper = new FilePathMapper(file, (byte) 1);
        return new FilteredSequence(walked, false, mapper);
    }

    public static boolean isDeviceKeyPath(String name) {
        List<String> parts = StringUtils.split(name, new char[]{'/'});
        return parts.size() == 2 && DEVICE_KEY_FILES.contains((String) UrlUtils.lastElement(parts));
    }

    public static byte[] buildTransferMarker(int files) {
        String json;
        try {
            json = (new JSONObject()).put("version", 1).put("files", files).toString();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        return json.getBytes(Charsets.UTF_8);
    }

    public static int readTransferMarker(ParcelFileDescriptor.AutoCloseInputStream descriptor, long size) throws IOException, JSONException {
        if (!(1L <= size && size < 1025L)) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return 0;
        }
        byte[] bytes = new byte[(int) size];
        (new DataInputStream(descriptor)).readFully(bytes);
        JSONTokener tokener = new JSONTokener(new String(bytes, Charsets.UTF_8));
        Object parsed = tokener.nextValue();
        JSONObject json = null;
        if (parsed instanceof JSONObject) json = (JSONObject) parsed;
        if (json == null) {
            ThrowingCallbacks.throwIoExceptionUnchecked("Invalid account transfer marker");
            return 0;
        }
        if (tokener.nextClean() != '\u0000') {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return 0;
        }
        // Exact key set, not membership.
        Iterator<String> keys = json.keys();
        SequenceSource keySequence = new SequenceSource(keys, (byte) 3);

        if (!UrlUtils.toSet(new OnceSequence(keySequence)).equals(ArrayUtils.setOf(new String[]{"version", "files"}))) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return 0;
        }
        if (!Logger2.areEqual(json.get("version"), 1)) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return 0;
        }
        Object filesCount = json.get("files");
        if (!(filesCount instanceof Integer)) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return 0;
        }
        int count = (Integer) filesCount;
        if (!(count >= 0)) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return 0;
        }

        return count;
    }

    public static String findAccountPath(JamiBackupAgent agent, File file) throws IOException {
        for (ContactBinding target : CollectionsKt.listOf(new ContactBinding[]{
                new ContactBinding("files", agent.getFilesDir()),
                new ContactBinding("config", agent.getDir("config", Context.MODE_PRIVATE))})) {
            String category = (String) target.first;
            File dest = (File) target.second;

            // Paths of the file relative to both the absolute and the canonical root.
            SequenceSource roots = new SequenceSource(new File[]{dest.getAbsoluteFile(), dest.getCanonicalFile()}, (byte) 0);
            FilteredSequence candidates = new FilteredSequence(
                    new MappedSequence(roots, new FilePathMapper(file, (byte) 0)), false, new DirectoryFilter((byte) 29));
            FilteredIterator iterator = new FilteredIterator(candidates);

            File relative = null;
            search:
            while (iterator.hasNext()) {
                File candidate = (File) iterator.next();
                if (candidate.isAbsolute()) continue;

                List<String> parts = StringUtils.split(FileUtils.invariantSeparatorsPath(candidate), new char[]{'/'});

                // . and .. path entries could escape or alias the directory.
                for (String part : parts) {
                    if (Logger2.areEqual(part, "..") || Logger2.areEqual(part, ".")) {
                        continue search;
                    }
                }
                relative = candidate;
                break;
            }
            if (relative == null) continue;

            // Re-base through the real directory.
            String rel = FileUtils.invariantSeparatorsPath(relative);
            if (!Logger2.areEqual(file.getCanonicalFile(), new File(dest.getCanonicalFile(), rel)))
                continue;
            if (!Logger2.areEqual(category, "files") || (
                    ACCOUNT_NAME_REGEX.pattern.matcher(StringUtils.firstPathSegment(rel)).matches() && !isDeviceKeyPath(rel))) {
                // Rooted at the account folder, or at the root itself for an empty path.
                return rel.length() == 0 ? category : category + "/" + rel;
            }
        }
        return null;
    }

    public static void stageAccountFile(JamiBackupAgent agent, String fullName, ParcelFileDescriptor.AutoCloseInputStream descriptor, long size) throws IOException {
        if (!(size >= 0L)) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return;
        }
        if (fullName.equals("config")) {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
            return;
        }
        if (!StringUtils.startsWith(fullName, "config/", false)) {
            int depth = 0;
            for (int i = 0; i < fullName.length(); ++i) {
                if (fullName.charAt(i) == '/') ++depth;
            }
            if (!(depth >= 2)) {
                InteractionRowMapper.throwIllegalArgument("Failed requirement.");
                return;
            }
        }
        File reldir = new File(new File(agent.getNoBackupFilesDir(), "restore/accounts-staged"), fullName);
        if (reldir.exists()) {
            InteractionRowMapper.throwIllegalArgument("Duplicate account transfer file");
            return;
        }
        File parent = reldir.getParentFile();
        if (!parent.isDirectory()) {
            parent = reldir.getParentFile();
            if (!parent.mkdirs()) {
                ErrorLogger2.error("Check failed.");
                return;
            }
        }

        FileOutputStream output = new FileOutputStream(reldir);
        try {
            byte[] buffer = new byte[32768];
            while (size > 0L) {
                int read = descriptor.read(buffer, 0, (int) Math.min(32768L, size));
                if (read <= 0) throw new EOFException("Truncated account transfer file");
                output.write(buffer, 0, read);
                size -= read;
            }
            output.getFD().sync();
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                AppUtils2.closeWithSuppressed(output, throwable);
            }
        }
        output.close();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
