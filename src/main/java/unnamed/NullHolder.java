package unnamed;

public abstract class NullHolder {
    public static final NullValue NULL_INSTANCE = new NullValue();
}
