/*
 * Models a file transfer message in a conversation, with the body used as the file name. It copies
 * an Interaction's fields, derives a lowercase extension from that name, and tracks where the file
 * lives and how far its transfer has gone. updateFileInfo is the synchronized entry point for
 * progress reports and can promote the status to finished. isFileAvailable checks the local file
 * first and then the target of the recorded symlink.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Set;

import net.valdedor.model.interaction.Interaction;

public final class FileTransferInteraction extends Interaction {
   public static final Set IMAGE_EXTENSIONS;
   public static final Set AUDIO_EXTENSIONS;
   public static final Set VIDEO_EXTENSIONS;
   public String displayName;
   public String fileId;
   public String extension;
   public volatile File localFile;
   public File symlinkFile;
   public long progress;
   public long totalSize;

   /**
    * Copies identity, content and status from the given interaction, and always marks the copy as
    * read whatever the source's read state.
    */
   public FileTransferInteraction(Interaction interaction) {
      this.setId(interaction.getId());
      this.setDaemonId(interaction.getDaemonId());
      this.setAuthor(interaction.getAuthor());
      this.setConversation(interaction.getConversation());
      this.setBody(interaction.getBody());
      this.status = interaction.status;
      this.transferStatus = interaction.transferStatus;
      this.setType(interaction.getType());
      this.setTimestamp(interaction.getTimestamp());
      this.account = interaction.account;
      this.contact = interaction.contact;
      this.setIsRead(1);
      this.isIncoming = interaction.isIncoming;
   }

   public FileTransferInteraction() {
   }

   // Lower-cased text after the last dot of the file name, cached after the first call.
   public final String getFileExtension() {
      if (this.getBody() == null) {
         return null;
      } else {
         // The result is stored in extension, so the body is parsed only once, and an empty string
         // is cached as well. A null body returns null without caching anything.
         String cached = this.extension;
         if (cached == null) {
            String fileName = this.getBody();
            fileName.getClass();
            int dotIndex = StringHelper.lastIndexOf(fileName, '.');
            String suffix;
            // A dot at index 0 counts as no extension, so ".nomedia" yields "" while "photo.JPG"
            // yields "jpg".
            if (dotIndex != -1 && dotIndex != 0) {
               suffix = fileName.substring(dotIndex + 1);
            } else {
               suffix = "";
            }

            cached = suffix.toLowerCase(Locale.ROOT);
            cached.getClass();
            this.extension = cached;
         }

         return cached;
      }
   }

   public final boolean isFileAvailable() {
      File file = this.localFile;
      // The volatile localFile is read once into a local, so the null check and isFile see the
      // same object.
      return file != null && file.isFile() || this.resolveSymlinkTarget() != null;
   }

   public final File resolveSymlinkTarget() {
      try {
         File target;
         if (this.symlinkFile != null && Files.isSymbolicLink(this.symlinkFile.toPath())) {
            target = this.symlinkFile;
         } else {
            target = null;
         }

         if (target != null) {
            // getCanonicalFile follows the link. An IOException from it or from the link check
            // yields null.
            target = target.getCanonicalFile();
            if (target != null && target.isFile()) {
               return target;
            }
         }
      } catch (IOException ignored) {
      }

      return null;
   }

   public final boolean isTransferFinished() {
      return TransferState2.TRANSFER_FINISHED == this.transferStatus;
   }

   public final boolean isImage() {
      return IterableHelper.contains(IMAGE_EXTENSIONS, this.getFileExtension());
   }

   /**
    * Negative progress or size values are ignored rather than stored, and a removed file rejects
    * every update. Returns true if any field or the status changed.
    */
   public final synchronized boolean updateFileInfo(File file, long newProgress, long newTotalSize) {
      if (TransferState2.FILE_REMOVED == this.transferStatus) {
         return false;
      } else {
         boolean changed = false;
         if (file != null && !Logger2.areEqual(this.symlinkFile, file)) {
            this.symlinkFile = file;
            changed = true;
         }

         if (newProgress >= 0L && this.progress != newProgress) {
            this.progress = newProgress;
            changed = true;
         }

         if (newTotalSize >= 0L && this.totalSize != newTotalSize) {
            this.totalSize = newTotalSize;
            changed = true;
         }

         // Example: with status FILE_AVAILABLE, an existing file, progress 500 and size 500, the
         // status moves to TRANSFER_FINISHED. A null file never finishes the transfer here.
         if (TransferState2.FILE_AVAILABLE == this.transferStatus && file != null && file.isFile() && newProgress >= 0L && newTotalSize == newProgress) {
            this.transferStatus = TransferState2.TRANSFER_FINISHED;
            changed = true;
         }

         return changed;
      }
   }

   public final String getFileName() {
      String fileName = this.getBody();
      fileName.getClass();
      return fileName;
   }

   static {
      IMAGE_EXTENSIONS = ArrayHelper.toSet(new String[]{"jpg", "jpeg", "png", "gif", "webp", "svg", "bmp", "heic", "heif"});
      AUDIO_EXTENSIONS = ArrayHelper.toSet(new String[]{"ogg", "mp3", "aac", "flac", "m4a"});
      VIDEO_EXTENSIONS = ArrayHelper.toSet(new String[]{"webm", "mp4", "mkv"});
   }
}
