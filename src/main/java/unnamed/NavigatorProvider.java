/*
 * Gives callers access to a Navigator through one method.
 */
package unnamed;

public interface NavigatorProvider {
    Navigator getNavigator();
}
