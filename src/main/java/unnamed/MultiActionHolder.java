/*
 * Registry of model loaders: findModelLoader gives the loader that turns models of modelClass into
 * data of dataClass.
 */
package unnamed;

public interface MultiActionHolder {
    ModelLoader findModelLoader(Class modelClass, Class dataClass);
}
