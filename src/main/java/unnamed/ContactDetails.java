/*
 * Details kept with an account in a ContactPair.
 */
package unnamed;

public class ContactDetails {
}
