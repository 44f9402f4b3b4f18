/*
 * Something shown with a status; message rows pick their label by the status's ordinal.
 */
package unnamed;

public interface StatusItem {
    Enum<?> getStatus();
}
