/*
 * Click handler for the push notification log screen, where kind picks the button. Kind 0 turns
 * logging on or off. Any other kind asks the notification service to show a test notification for
 * the current account and has the account's push relay ping this device, or shows a snackbar when
 * there is no account.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import cx.ring.R;
import cx.ring.client.PushNotificationLogsActivity;

public final class PushLogsClickListener implements View.OnClickListener {
  public final byte kind;
  public final PushNotificationLogsActivity activity;

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0: {
        PushNotificationLogsActivity activity_ = this.activity;
        // A null logsDisposable means no log subscription is active, so the click starts logging;
        // otherwise the click stops it.
        if (activity_.logsDisposable == null) {
          activity_.startLogging();
          return;
        }

        MediaCallHandler bz = activity_.getHandler();
        // The flag, the saved "logging_enabled" preference and the listener all change under the
        // handler's lock, so they stay consistent with each other.
        synchronized (bz) {
          bz.logEnabled = false;
          SharedPreferences sharedPreferences = bz.preferences;
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.getClass();
          editor.putBoolean("logging_enabled", false);
          editor.apply();
          // The listener is completed before it and the sink are cleared, which ends the log
          // stream for its subscriber.
          if (bz.logListener != null) {
            bz.logListener.onComplete();
            bz.logListener = null;
            bz.sink = null;
          }
        }

        // Disposing and nulling the subscription makes the next click take the start branch again.
        if (activity_.logsDisposable != null) {
          activity_.logsDisposable.dispose();
          activity_.logsDisposable = null;
        }

        activity_.updateLoggingUi(false);
        return;
      }
      default: {
        PushNotificationLogsActivity activity_2 = this.activity;
        AccountService accountService = activity_2.mAccountService;
        if (accountService == null) {
          Logger2.throwUninitialized("mAccountService");
          throw null;
        }
        DeviceAccount account = accountService.getCurrentAccount();
        if (account != null) {
          NotificationSetupTask notificationService = activity_2.mNotificationService;
          if (notificationService == null) {
            Logger2.throwUninitialized("mNotificationService");
            throw null;
          }
          String accountId = account.accountId;
          notificationService.showTestNotification(accountId);
          // A real push too: the account's push relay (its proxy server) is asked to send one to
          // this device's token, off the main thread; the relay refuses an empty token.
          BackendRunner.ioScheduler.scheduleDirect(new DispatchTask2(account.config.get(DeviceDetailKey.PROXY_SERVER),
              new ContactBinding(ConversationFileCache.getPushToken(), ""), accountId, (byte) 23));
        } else {
          PushLogsBinding binding = activity_2.binding;
          if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
          }
          // Without a current account there is nothing to run the task for, so the user only gets
          // a message.
          Snackbar.make((CoordinatorLayout) binding.root, R.string.push_logs_no_account, Snackbar.LENGTH_SHORT).show();
        }
        return;
      }
    }
  }

  public PushLogsClickListener(PushNotificationLogsActivity activity_, byte kind_) {
    this.kind = kind_;
    this.activity = activity_;
  }
}
