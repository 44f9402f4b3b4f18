/*
 * Where a file transfer stands, as the daemon reports it: the file's path, its total size, the
 * bytes received so far, and the daemon's result code for the query (0 when the transfer is known).
 */
package unnamed;

public final class FileTransferInfo {
    public final String path;
    public final long totalSize;
    public final long bytesProgress;
    public final long result;

    public FileTransferInfo(String path, long totalSize, long bytesProgress, long result) {
        this.path = path;
        this.totalSize = totalSize;
        this.bytesProgress = bytesProgress;
        this.result = result;
    }
}
