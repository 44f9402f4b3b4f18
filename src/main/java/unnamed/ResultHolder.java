/*
 * A pending result handed to a ResultCallback together with its result code.
 */
package unnamed;

public class ResultHolder {
}
