/*
 * The encoder configuration of a recording whose codec profile is known: the fields are filled
 * one by one by the caller, profile included.
 */
package unnamed;

public final class ContainerConfigSupplier extends DirectConfigSupplier {
}
