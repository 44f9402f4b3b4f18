/*
 * Progress indicator settings that an indeterminate animation delegate reads.
 */
package unnamed;

public class IndeterminateSpec extends ProgressSpec {
}
