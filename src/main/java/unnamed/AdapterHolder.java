/*
 * Presenter of a screen where the user picks a file to send: onFileSelected takes the source of
 * the picked file and, once it gives the file, hands it to onFile (errors are logged). The
 * subscription lives in disposables.
 */
package unnamed;

public class AdapterHolder {
    public final DisposableBag disposables = new DisposableBag((byte) 0);
    /** Told each picked file; nothing while it is null. */
    public Consumer3 onFile;

    public final void onFileSelected(SingleChain file) {
        disposables.add(file.subscribe(picked -> {
            if (onFile != null) {
                onFile.accept(picked);
            }
        }, BackendRunner.errorHandler));
    }
}
