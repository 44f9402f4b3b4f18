/*
 * Binder stub with the IObjectWrapper descriptor that holds the wrapped object cast to a byte
 * array.
 */
package unnamed;

public final class ObjectWrapperHolder extends BaseBinderStub {

    public final byte[] bytes;

    public ObjectWrapperHolder(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.bytes = (byte[])wrapped;
    }
}
