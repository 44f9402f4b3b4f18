/*
 * Holder of data that is changed only through collect: it applies the block to the current data,
 * keeps what the block returns and returns it. A failing block leaves the data as it was.
 */
package unnamed;

public interface ActionSource<T> {
    T collect(ValueMapper block) throws Exception;
}
