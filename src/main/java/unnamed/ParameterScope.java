/*
 * Where capture-request parameters apply: SESSION keeps them for the whole capture session;
 * NORMAL sets them as any other request parameter, replacing an earlier value of the same key.
 */
package unnamed;

public enum ParameterScope {
    SESSION,
    NORMAL
}
