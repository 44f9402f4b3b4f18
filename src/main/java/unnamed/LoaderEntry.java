/*
 * One registration of the model-loader registry (Scope2 type 1): the loaders that factory makes
 * turn models of modelClass into data of dataClass.
 */
package unnamed;

public final class LoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final Presenter factory;

    public LoaderEntry(Class modelClass, Class dataClass, Presenter factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
