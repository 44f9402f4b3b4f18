/*
 * Runs one of two jobs on an AccountService, picked by which constructor built it. Type 0 passes
 * the flag straight to applyEnabledState. Type 1 walks the service's account list and turns the
 * proxy on or off for each account whose current state differs from the flag. For each such
 * account it writes the change both to the local config and to the daemon's account details.
 */
package unnamed;

import java.util.List;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public final class AccountProxyTask implements Runnable {
    public final byte taskType;
    public final AccountService manager;
    public final boolean enabled;

    /**
     * Argument order (flag first) selects task type 1, the per-account proxy switch.
     */
    public AccountProxyTask(boolean enabled, AccountService accountService) {
        this.taskType = 1;
        this.enabled = enabled;
        this.manager = accountService;
    }

    /**
     * Argument order (service first) selects task type 0, which only forwards the flag.
     */
    public AccountProxyTask(AccountService accountService, boolean enabled) {
        this.taskType = 0;
        this.manager = accountService;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        if (this.taskType == 0) {
            this.manager.applyEnabledState(this.enabled);
            return;
        }
        // The disable hook runs before any account is changed.
        if (!this.enabled) {
            this.manager.beforeProxyDisabled();
        }
        List accounts = this.manager.getAccounts();
        int size = accounts.size();
        for (int index = 0; index < size; index++) {
            DeviceAccount deviceAccount = (DeviceAccount) accounts.get(index);
            // Accounts without proxy support, or already in the wanted state, are skipped, so
            // running the task twice changes nothing the second time.
            if (deviceAccount.supportsProxy() && deviceAccount.isProxyEnabled() != this.enabled) {
                StringBuilder sb = new StringBuilder(this.enabled ? "Enabling" : "Disabling");
                sb.append(" proxy for account ");
                String str = deviceAccount.accountId;
                sb.append(str);
                LogUtils.debug("r5", sb.toString());
                AccountConfig accountConfig = deviceAccount.config;
                DeviceDetailKey deviceDetailKey = DeviceDetailKey.PROXY_ENABLED;
                boolean enabledValue = this.enabled;
                String value = "false";
                accountConfig.put(deviceDetailKey, enabledValue ? Boolean.toString(enabledValue) : value);
                // The daemon gets a fresh copy of its details with only "Account.proxyEnabled"
                // replaced, so other keys are written back unchanged.
                StringMap accountDetails = JamiService.getAccountDetails(str);
                value = enabledValue ? "true" : value;
                accountDetails.put("Account.proxyEnabled", value);
                JamiService.setAccountDetails(str, accountDetails);
            }
        }
    }
}
