/*
 * Click handler for the about screen, one instance per button, where the action byte picks the
 * behaviour. Actions 0 to 4 each read a string resource and pass it to openLink. Action 5 shows a
 * new InfoDialog, and any other value dismisses the host activity's active dialog.
 */
package unnamed;

import android.view.View;
import cx.ring.R;


public final class DialogClickListener implements View.OnClickListener {
   public final byte action;
   public final AboutFragment fragment;

   public DialogClickListener(AboutFragment fragment, byte action) {
      this.action = action;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      AboutFragment host;
      switch (this.action) {
         case 0: {
            host = this.fragment;
            String tag = AboutFragment.TAG;
            String text;
            // The getClass call fails fast with a NullPointerException if the resource string is
            // null, before openLink runs. Cases 1 to 4 repeat this with other resources.
            text = host.getString(R.string.about_link_1);
            text.getClass();
            host.openLink(text);
            break;
         }
         case 1: {
            host = this.fragment;
            String tag = AboutFragment.TAG;
            String text;
            text = host.getString(R.string.about_link_2);
            text.getClass();
            host.openLink(text);
            break;
         }
         case 2: {
            host = this.fragment;
            String tag = AboutFragment.TAG;
            String text;
            text = host.getString(R.string.about_link_3);
            text.getClass();
            host.openLink(text);
            break;
         }
         case 3: {
            host = this.fragment;
            String tag = AboutFragment.TAG;
            String text;
            text = host.getString(R.string.about_link_4);
            text.getClass();
            host.openLink(text);
            break;
         }
         case 4: {
            host = this.fragment;
            String tag = AboutFragment.TAG;
            String text;
            text = host.getString(R.string.about_link_5);
            text.getClass();
            host.openLink(text);
            break;
         }
         case 5: {
            host = this.fragment;
            String tag = AboutFragment.TAG;
            InfoDialog dialog = new InfoDialog();
            // A fresh dialog is created on every click and shown on the fragment's manager under
            // its own dialogTag.
            dialog.show(host.getChildFragmentManager(), dialog.dialogTag);
            break;
         }
         default: {
            host = this.fragment;
            String tag = AboutFragment.TAG;
            // Nothing happens when the fragment has no activity or the activity has no active
            // dialog.
            HostActivity activity = host.getHostActivity();
            if (activity != null) {
               Dialog2 activeDialog = activity.getActiveDialog();
               if (activeDialog != null) {
                  activeDialog.dismiss();
                  break;
               }
            }
         }
      }

   }
}
