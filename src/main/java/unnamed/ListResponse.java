/*
 * A document's answer to an export request: its title and the names of the files the export
 * consists of. An empty list means the export needs no files fetched.
 */
package unnamed;

import java.util.List;

public final class ListResponse extends ExportDocument {
    public final String title;
    public final List<String> fileNames;
    /** The format the document exported to (its "scheme"); null when not told. */
    public final String scheme;

    public ListResponse(String title, List<String> fileNames) {
        this(title, null, fileNames);
    }

    public ListResponse(String title, String scheme, List<String> fileNames) {
        super(title, scheme, fileNames);
        this.title = title;
        this.scheme = scheme;
        this.fileNames = fileNames;
    }
}
