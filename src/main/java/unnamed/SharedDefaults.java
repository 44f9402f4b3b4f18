/*
 * Holds a singleton, a shared codec and a default option; loading the class also resolves
 * SharedDefaultsModel's class name.
 */
package unnamed;

public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();

    static {
        ClassRefs.classOf(SharedDefaultsModel.class).getName();
    }

    public static final aa4 codec = new aa4(new SwitchInitializer((byte) 11));
    public static final ByteSwitchFunction defaultOption = ByteSwitchFunction.DEFAULT_LOG;
}
