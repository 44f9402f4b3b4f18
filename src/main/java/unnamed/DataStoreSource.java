/*
 * Data kept in a store: getData is the flow of its values, updateData replaces them with the
 * transform's result and returns the new data (or COROUTINE_SUSPENDED).
 */
package unnamed;

public interface DataStoreSource {
    ProviderBase getData();

    Object updateData(UpdateTransform transform, SuspendContinuation continuation);
}
