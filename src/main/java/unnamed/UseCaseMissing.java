/*
 * Value object pairing a required-use-cases string with the FeatureSpec that needs it. Equality,
 * hashing and toString all use both fields.
 */
package unnamed;

public final class UseCaseMissing implements UseCaseError {
    public final String requiredUseCases;
    public final FeatureSpec featureRequiring;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UseCaseMissing) {
                UseCaseMissing useCaseMissing = (UseCaseMissing) other;
                // requiredUseCases is compared with equals and so must be non-null.
                // featureRequiring goes through a null-tolerant comparison.
                if (this.requiredUseCases.equals(useCaseMissing.requiredUseCases) && Intrinsics.areEqual(this.featureRequiring, useCaseMissing.featureRequiring)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.requiredUseCases.hashCode();
        // Standard 31-based combination: 31 times the string's hash plus the spec's hash.
        return this.featureRequiring.hashCode() + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ")";
    }

    public UseCaseMissing(String requiredUseCases, FeatureSpec featureRequiring) {
        // Rejects a null FeatureSpec with NullPointerException. requiredUseCases is not checked
        // here, but equals and hashCode dereference it.
        featureRequiring.getClass();
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }
}
