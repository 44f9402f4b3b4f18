/*
 * Raised when a stored profile (profile.vcf) cannot be read as a profile.
 */
package unnamed;

public class InvalidProfileException extends Exception {
}
