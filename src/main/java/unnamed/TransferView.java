/*
 * The view of an account transfer: shows whether work is in progress, its success or failure, and
 * redraws from the account on refresh.
 */
package unnamed;

public interface TransferView {
    void setLoading(boolean loading);

    void onCompleted();

    void onFailed();

    void refresh();
}
