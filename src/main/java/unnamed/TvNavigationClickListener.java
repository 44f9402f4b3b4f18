/*
 * Handles clicks on a TV host screen, with the sort byte choosing the destination: 0 opens
 * TVSettingsActivity, and any other value opens SearchActivity, both started from a HostFragment
 * with no options bundle.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cx.ring.tv.search.SearchActivity;
import cx.ring.tv.settings.TVSettingsActivity;

public final class TvNavigationClickListener implements View.OnClickListener {
    public final byte sort;
    public final HostFragment t;

    public TvNavigationClickListener ( HostFragment butt, byte data) {
        this.sort = data;
        this.t = butt;
    }

    @Override
    public final void onClick(View public_int ) {
        HostFragment fragment;
        String out;

        switch (this.sort) {

            case 0:
                out = HostFragment.TAG;
                // Kind 0 starts the activity from the fragment in the holder, does nothing when
                // that fragment is gone, and only logs a failure to start.
                fragment = this.t.fragmentHolder.get();
                if (fragment != null) {
                    try {
                        fragment.startActivity(new Intent(
                                        fragment.W0(),
                                        TVSettingsActivity.class),
                                null);
                    } catch (Exception exception) {
                        Log.e(HostFragment.TAG, "Error starting activity", exception);
                    }
                }
                break;

            default:
                fragment = this.t;
                out = HostFragment.TAG;
                // Other kinds start the activity from the stored fragment directly, and a failure
                // here is not caught.
                fragment.startActivity ( new Intent ( fragment.Y0(), SearchActivity.class ), null );
                break;
        }
    }
}
