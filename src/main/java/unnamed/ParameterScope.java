/*
 * Where capture-request parameters apply: SESSION keeps them for the whole capture session.
 */
package unnamed;

public enum ParameterScope {
    SESSION
}
