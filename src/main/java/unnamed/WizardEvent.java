/*
 * An event of the account wizard telling that its flow has ended.
 */
package unnamed;

public final class WizardEvent {
    public final String accountId;

    public WizardEvent(String accountId) {
        this.accountId = accountId;
    }
}
