/*
 * Immutable state of the account import screen: whether it is busy, the result of the last step
 * (ErrorHolder.DEFAULT after a failure), the account id and status it reached, and the error
 * message to show.
 */
package unnamed;

import java.util.Objects;

public final class ViewState {
    public final boolean loading;
    public final Object result;
    public final String accountId;
    public final String status;
    public final String errorMessage;

    public ViewState(boolean loading, Object result, String accountId, String status, String errorMessage) {
        this.loading = loading;
        this.result = result;
        this.accountId = accountId;
        this.status = status;
        this.errorMessage = errorMessage;
    }

    /**
     * A copy of state with the given values, except that each field whose bit is set in keep (bit
     * 0 for loading up to bit 4 for errorMessage) keeps the value state holds.
     */
    public static ViewState copy(ViewState state, boolean loading, Object result, String accountId, String status, String errorMessage, int keep) {
        return new ViewState(
                (keep & 1) != 0 ? state.loading : loading,
                (keep & 2) != 0 ? state.result : result,
                (keep & 4) != 0 ? state.accountId : accountId,
                (keep & 8) != 0 ? state.status : status,
                (keep & 16) != 0 ? state.errorMessage : errorMessage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewState)) return false;
        ViewState other = (ViewState) o;
        return loading == other.loading && Objects.equals(result, other.result)
                && Objects.equals(accountId, other.accountId) && Objects.equals(status, other.status)
                && Objects.equals(errorMessage, other.errorMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loading, result, accountId, status, errorMessage);
    }
}
